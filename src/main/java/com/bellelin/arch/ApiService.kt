/*
 * Declares the backend endpoints as Retrofit methods: each suspend function returns an ApiResponse
 * wrapper around its payload, and list endpoints that take pageIdx wrap the items in
 * ApiPagerResponse. POST methods marked @FormUrlEncoded send their arguments as form fields, while
 * GET methods put theirs in the query string. The two attribution reports at the end take a full
 * address through @Url and return a plain Call, so the caller chooses to run it with execute or
 * enqueue.
 */
package com.bellelin.arch

import com.bellelin.arch.model.bean.AICategoryBean
import com.bellelin.arch.model.bean.AIExampleBean
import com.bellelin.arch.model.bean.AITaskInfoBean
import com.bellelin.arch.model.bean.AITaskListBean
import com.bellelin.arch.model.bean.AITaskSubmitBean
import com.bellelin.arch.model.bean.AlipayBean
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.ApiResponse
import com.bellelin.arch.model.bean.CollectionBean
import com.bellelin.arch.model.bean.CommentBean
import com.bellelin.arch.model.bean.DocumentBean
import com.bellelin.arch.model.bean.DocumentCategoryBean
import com.bellelin.arch.model.bean.DocumentChildCategoryBean
import com.bellelin.arch.model.bean.DocumentDetailsBean
import com.bellelin.arch.model.bean.KeywordBean
import com.bellelin.arch.model.bean.MemberPackageData
import com.bellelin.arch.model.bean.OppoDataBean
import com.bellelin.arch.model.bean.OrderBean
import com.bellelin.arch.model.bean.PaymentData
import com.bellelin.arch.model.bean.PaymentOrderBean
import com.bellelin.arch.model.bean.ResourceBean
import com.bellelin.arch.model.bean.ResourceCategoryBean
import com.bellelin.arch.model.bean.ResourceDetailsBean
import com.bellelin.arch.model.bean.TaskBean
import com.bellelin.arch.model.bean.UserBean
import com.bellelin.arch.model.bean.XiaoMIDataBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's backend calls. The user is known to the server by the `userId` and `token` headers that
 * RetrofitManager adds; pages count from 1.
 */
interface ApiService {

    /**
     * BASE_URL is read once, when the companion is first used, so a later change to the property
     * has no effect; if the property is unset, the local port 8090 address is used.
     */
    companion object {
        /**
         * Server address, from the `docs.api.url` setting; Retrofit needs the trailing slash.
         */
        val BASE_URL: String = System.getProperty("docs.api.url", "http://127.0.0.1:8090/")
    }

    /**
     * 用户
     */
    @GET("api/user/info")
    suspend fun getUserInfo(): ApiResponse<UserBean>

    /**
     * The phone login token is posted as the single form field loginToken; the returned UserBean
     * carries the userId and token fields.
     */
    @FormUrlEncoded
    @POST("api/user/login/phone")
    suspend fun loginWithPhone(@Field("loginToken") loginToken: String): ApiResponse<UserBean>

    /**
     * WeChat login posts both code and sign as form fields.
     */
    @FormUrlEncoded
    @POST("api/user/login/wechat")
    suspend fun loginWithWeChat(@Field("code") code: String, @Field("sign") sign: String): ApiResponse<UserBean>

    /**
     * Logs in with the phone number and the code the user typed, both sent as form fields.
     */
    @FormUrlEncoded
    @POST("api/user/login/verify")
    suspend fun loginWithPhoneAndVerify(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<UserBean>

    /**
     * Posts phone and code to the verify-code send path; the reply is typed Any, so callers can
     * only look at success and message.
     */
    @FormUrlEncoded
    @POST("api/user/verify/send")
    suspend fun loginWithGetVerify(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<Any>

    /**
     * categoryId is sent as a query parameter, so the packages returned depend on which category
     * is asked for.
     */
    @GET("api/vip/packages")
    suspend fun getVipPackage(@Query("categoryId") categoryId: Int): ApiResponse<MemberPackageData>

    /**
     * 文档
     */
    @GET("api/documents")
    suspend fun getDocuments(
        @Query("cid") cid: String,
        @Query("sid") sid: String,
        @Query("did") did: String,
        @Query("pageIdx") page: Int
    ): ApiResponse<ApiPagerResponse<DocumentBean>>

    /**
     * Returns the whole category list in one reply, with no paging.
     */
    @GET("api/documents/categories")
    suspend fun getAllCategories(): ApiResponse<ArrayList<DocumentCategoryBean>>

    /**
     * Lists the children of the category whose id is cid.
     */
    @GET("api/documents/categories/children")
    suspend fun getChildCategories(@Query("cid") cid: String): ApiResponse<ArrayList<DocumentChildCategoryBean>>

    /**
     * Returns the hot search keywords as a plain list.
     */
    @GET("api/documents/keywords/hot")
    suspend fun getHotKeywords(): ApiResponse<ArrayList<KeywordBean>>

    /**
     * Retrofit URL-encodes keyword, so Chinese text or spaces can be passed as they are.
     */
    @GET("api/documents/search")
    suspend fun getSearchData(
        @Query("keyword") keyword: String,
        @Query("pageIdx") page: Int
    ): ApiResponse<ApiPagerResponse<DocumentBean>>

    /**
     * did is an Int here but a String in collectionDoc; both are sent as text, so the server sees
     * the same value either way.
     */
    @GET("api/documents/details")
    suspend fun getDocumentDetails(@Query("did") did: Int): ApiResponse<DocumentDetailsBean>

    /**
     * Records a view of document did; the reply body is typed Any and is ignored.
     */
    @FormUrlEncoded
    @POST("api/documents/view")
    suspend fun viewDoc(@Field("did") did: Int): ApiResponse<Any>

    /**
     * Posts the collect request for a document; the state it sets is returned in CollectionBean.
     */
    @FormUrlEncoded
    @POST("api/documents/collection")
    suspend fun collectionDoc(@Field("did") did: String): ApiResponse<CollectionBean>

    /**
     * Lists the user's collected documents one page at a time.
     */
    @GET("api/documents/collections")
    suspend fun getCollections(@Query("pageIdx") page: Int): ApiResponse<ApiPagerResponse<DocumentBean>>

    /**
     * 资源包
     */
    @GET("api/resources/categories")
    suspend fun getResourceCategories(): ApiResponse<ArrayList<ResourceCategoryBean>>

    /**
     * cid selects the resource category and page selects the page within it.
     */
    @GET("api/resources")
    suspend fun getResources(
        @Query("cid") cid: String,
        @Query("pageIdx") page: Int
    ): ApiResponse<ApiPagerResponse<ResourceBean>>

    /**
     * Has no page argument, so only the first page of recommendations for pid is fetched.
     */
    @GET("api/resources/recommend")
    suspend fun getRecommendResources(@Query("pid") pid: Int): ApiResponse<ApiPagerResponse<ResourceBean>>

    /**
     * Loads the details of resource pid.
     */
    @GET("api/resources/details")
    suspend fun getResourceDetails(@Query("pid") pid: Int): ApiResponse<ResourceDetailsBean>

    /**
     * 订单与支付
     */
    @GET("api/orders")
    suspend fun getAllTask(@Query("pageIdx") page: Int): ApiResponse<ArrayList<PaymentOrderBean>>

    /**
     * Uses the same path as getBoughtResources, but every query name comes from the map: for
     * example, a map of rType=1 and pageIdx=2 yields ?rType=1&pageIdx=2, with each value converted
     * by toString.
     */
    @GET("api/orders/bought")
    suspend fun getBoughtDocs(@QueryMap map: HashMap<String, Any>): ApiResponse<ArrayList<OrderBean>>

    /**
     * Unlike the other paged calls, this one returns a bare list with no pager wrapper.
     */
    @GET("api/orders/bought")
    suspend fun getBoughtResources(
        @Query("rType") rType: Int,
        @Query("pageIdx") page: Int
    ): ApiResponse<ArrayList<OrderBean>>

    /**
     * VIP purchase through Alipay: goodsId picks the package, and the reply is an AlipayBean.
     */
    @FormUrlEncoded
    @POST("api/pay/vip/alipay")
    suspend fun aliPay(@Field("goodsId") goodsId: String): ApiResponse<AlipayBean>

    /**
     * WeChat Pay for the same VIP packages returns a PaymentData instead.
     */
    @FormUrlEncoded
    @POST("api/pay/vip/wechat")
    suspend fun wechatPay(@Field("goodsId") goodsId: String): ApiResponse<PaymentData>

    /**
     * Item purchase: pid and did are both posted, and the path alone decides the payment method.
     */
    @FormUrlEncoded
    @POST("api/pay/alipay")
    suspend fun chooseAlipayPayment(@Field("pid") pid: String, @Field("did") did: String): ApiResponse<AlipayBean>

    @FormUrlEncoded
    @POST("api/pay/wechat")
    suspend fun chooseWxPayment(@Field("pid") pid: String, @Field("did") did: String): ApiResponse<PaymentData>

    /**
     * The free path takes the same pid and did fields and returns the same PaymentData type as
     * WeChat Pay.
     */
    @FormUrlEncoded
    @POST("api/pay/free")
    suspend fun chooseFreePayment(@Field("pid") pid: String, @Field("did") did: String): ApiResponse<PaymentData>

    /**
     * AI助手
     */
    @GET("api/ai/categories")
    suspend fun getAICategory(): ApiResponse<ArrayList<AICategoryBean>>

    /**
     * Lists the examples of AI category cid, one page at a time.
     */
    @GET("api/ai/examples")
    suspend fun getAIExampleList(
        @Query("cid") cid: Int,
        @Query("pageIdx") page: Int
    ): ApiResponse<ApiPagerResponse<AIExampleBean>>

    @GET("api/ai/tasks/info")
    suspend fun getAITaskInfo(): ApiResponse<AITaskInfoBean>

    /**
     * Lists the user's own AI tasks, one page at a time.
     */
    @GET("api/ai/tasks")
    suspend fun getAITaskList(@Query("pageIdx") page: Int): ApiResponse<ApiPagerResponse<AITaskListBean>>

    /**
     * textNum is posted next to the text as a separate field; nothing here derives it from text.
     */
    @FormUrlEncoded
    @POST("api/ai/tasks")
    suspend fun submitAITextTask(@Field("text") text: String, @Field("textNum") textNum: Int): ApiResponse<AITaskSubmitBean>

    /**
     * Returns the comments as a plain list.
     */
    @GET("api/ai/comments")
    suspend fun getComments(): ApiResponse<ArrayList<CommentBean>>

    /**
     * 文件转换
     */
    @FormUrlEncoded
    @POST("api/convert/tasks")
    suspend fun submitConvertTask(
        @Field("type") type: String,
        @Field("fileUrl") fileUrl: String,
        @Field("id") id: Int,
        @Field("zoom") zoom: Int
    ): ApiResponse<TaskBean>

    /**
     * Takes the same four fields as submitConvertTask but posts them to the images path.
     */
    @FormUrlEncoded
    @POST("api/convert/tasks/images")
    suspend fun submitImagesConvertTask(
        @Field("type") type: String,
        @Field("fileUrl") fileUrl: String,
        @Field("id") id: Int,
        @Field("zoom") zoom: Int
    ): ApiResponse<TaskBean>

    /**
     * Looks up a convert task by taskNo and returns its current TaskBean, so it can be called
     * again until the task changes state.
     */
    @GET("api/convert/tasks/query")
    suspend fun queryConvertTask(@Query("taskNo") taskNo: String): ApiResponse<TaskBean>

    /**
     * 广告归因上报，地址由调用方给出
     */
    @POST
    fun sendOppoApiData(@Url url: String, @Body body: RequestBody): Call<OppoDataBean>

    /**
     * Sends a bodiless GET to the full URL the caller built, with no base address added.
     */
    @GET
    fun sendXiaoMIApiData(@Url url: String): Call<XiaoMIDataBean>
}
