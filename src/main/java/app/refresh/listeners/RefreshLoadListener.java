package app.refresh.listeners;

/**
 * @description: 用户样式中继承刷新加载的接口方法
 */

public interface RefreshLoadListener extends RefreshListener, LoadMoreListener {

}
