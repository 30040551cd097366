/*
 * Form for submitting an AI writing task. The user enters a title with a live n/100 character
 * counter, picks a word count on the seek bar, and taps to submit through the view model. The tap
 * shows a generating dialog and queues a 5000 ms delayed jump to MyAICreationActivity. A failure
 * reported through stateLoadResult cancels that jump and closes the dialog instead.
 */
package com.bellelin.docs.ui.aitext

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import com.bellelin.docs.R
import com.bellelin.docs.base.BaseActivity
import com.bellelin.docs.ui.mine.MyAICreationActivity
import com.bellelin.docs.utils.jumpToActivity
import com.bellelin.docs.utils.showAIGeneratingDialog
import androidx.appcompat.app.AlertDialog
import app.databinding.AiGenerateActivityBinding

class AIGenerateActivity : BaseActivity<AIGenerationDetailsViewModel,
        AiGenerateActivityBinding>() {

    /**
     * Holds the dialog from the latest submit tap; both the delayed jump and the failure observer
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Handler() with no argument binds to the looper of the creating thread, the main thread for
     * an activity. It only ever carries the post-submit jump.
     */
    private val mHandler = Handler()

    override val layoutId = R.layout.ai_generate_activity

    override fun initData() {
        mViewModel.result.observe(this) {
        }
        // A null message falls back to a generic failure text before the dialog is closed; a
        // failure also cancels the pending jump to the creations list.
        mViewModel.stateLoadResult.observe(this) {
            showLongToast(it ?: "生成失败，请重试")
            mHandler.removeCallbacksAndMessages(null)
            dialog?.dismiss()
        }
    }

    override fun initView() {
        mBinding.apply {
            includedFooter.backButton.setOnClickListener { finish() }
            includedFooter.titleText.text = "Ai人工智能创作-ChatAI问答"
            includedHeader.etAiTitle.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Counts characters in the field; for example, 37 typed characters show
                    // "37/100".
                    includedHeader.searchText.text = "${includedHeader.etAiTitle.text.length}/100"
                }

                override fun afterTextChanged(s: Editable?) {}

            })
            // The prefill comes from the "title" extra set by the details screen. It is set after
            // the watcher is attached, so the counter reflects it at once.
            includedHeader.etAiTitle.setText(intent.getStringExtra("title") ?: "")
            switchSecond.setOnCheckedChangeListener { _, _ -> }
            switchFirst.setOnCheckedChangeListener { _, _ -> }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Shows the chosen word count; for example, progress 500 gives "500/字".
                    valueText.text = "$progress/字"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            labelText.setOnClickListener {
                // 生成中
                dialog = this@AIGenerateActivity.showAIGeneratingDialog()
                // The task is submitted and the screen leaves five seconds later unless the
                // submission failed first; onDestroy cancels the jump once the screen is gone.
                mViewModel.submitTask(this.includedHeader.etAiTitle.text.toString(), seekBar.progress)
                mHandler.postDelayed({
                    this@AIGenerateActivity.jumpToActivity(MyAICreationActivity::class.java, true, false, null)
                    dialog?.dismiss()
                }, 5000)
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
