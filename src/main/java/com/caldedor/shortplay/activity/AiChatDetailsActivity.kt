/*
 * Shows one AI chat conversation: history pages come from get_ai_first, typed questions go to
 * ai_user_send, and each answer is polled from gpt_write until its status is 2. The list is
 * reversed, so index 0 sits at the bottom; new rows are added at 0 and older pages are appended at
 * the end. Tapping a row opens its content by type or, when it is locked, a popup or rewarded ad
 * whose reward unlocks the saved `current` item through openBox. Polls are queued on
 * answerPollHandler on the main looper under the gptAnswer code and are cleared in onDestroy.
 * doInit creates the ad manager, layout manager and adapter helper that the later callbacks rely
 * on.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.AiChatBean
import com.caldedor.basemodel.bean.AiUserSendBean
import com.caldedor.basemodel.bean.GptAnswerBean
import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.adapter.AIChatDetailsAdapter
import com.caldedor.shortplay.databinding.ActivityAichatDetailsBinding
import com.caldedor.shortplay.dialog.OpenGroupRedPop
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.fragment.RedPackGroupFragment
import com.caldedor.shortplay.util.KeyboardWatcher
import com.caldedor.shortplay.widger.NotShowMoreTrailingLoadStateAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader

class AiChatDetailsActivity: BaseMVVMActivity<BaseViewModel, ActivityAichatDetailsBinding>(){
    private var isClick:Boolean = false
    companion object{
        /**
         * Intent extra key under which the caller passes the AiChatBean; doInit reads it back as a
         * Serializable.
         */
        const val chatBean = "chatBean"
    }
    /**
     * Ad manager for locked image and video rows; its close callback unlocks `current` only when
     * the reward is valid.
     */
    private lateinit var rewardVideoManage: RewardVideoManage
    private var aiChatBean: AiChatBean?= null
    override fun getViewBinding(): ActivityAichatDetailsBinding {
        return ActivityAichatDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Hides the soft keyboard on every touch event, then dispatches the event normally, so a tap
     * anywhere on the screen also closes the input.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardUtils.hideSoftInput(this)
        return super.dispatchTouchEvent(ev)

    }
    internal val adapter: AIChatDetailsAdapter by lazy {
        AIChatDetailsAdapter()
    }
    private lateinit var builder: QuickAdapterHelper
    /**
     * History page number, starting at 1; onLoad increments it before fetching, and page 1
     * replaces the list while later pages append to it.
     */
    private var page = 1
    internal var aiId = 0
    /**
     * Row last tapped by a logged-in user; openBox unlocks this item after a rewarded ad.
     */
    internal var current: RedGroupBean? = null
    internal lateinit var layoutManager: LinearLayoutManager

    override fun doInit() {

        rewardVideoManage = RewardVideoManage(this,object :SimpleAdInterface(){
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                // Only a valid reward unlocks; an exception from openBox is printed and not
                // rethrown, so it does not leave the ad callback.
                if (isRewardValid){
                    Log.d(TAG, "onAdClose: $current")
                    try {
                        openBox()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        })
        // A missing extra, or one that is not an AiChatBean, gives null: the title and first fetch
        // are skipped, and the return below leaves the list, input and load-more unset.
        aiChatBean = intent?.getSerializableExtra(chatBean) as? AiChatBean
        aiChatBean?.let {
            binding.titleBar.title = it.name
            aiId = it.id
            getAiChat()
        }
        if (aiChatBean == null) {
            return
        }
        // With reverseLayout, index 0 is drawn at the bottom, so the newest rows (added at 0) sit
        // next to the input and older pages (appended at the end) grow upward.
        layoutManager = LinearLayoutManager(this)
        binding.rvChat.layoutManager = layoutManager
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        KeyboardWatcher.with(this).setListener(object :KeyboardWatcher.SoftKeyboardStateListener{
            override fun onSoftKeyboardOpened(keyboardHeight: Int) {
                // 键盘弹出时的高度
                val layoutParams = binding.idBottomLl.layoutParams
                // The bottom spacer is sized to the keyboard height, and scrolling to 0 brings the
                // newest row into view above it.
                layoutParams.height = keyboardHeight
                binding.idBottomLl.layoutParams = layoutParams
                layoutManager.scrollToPosition(0)
                binding.idBottomLl.show()
            }
            override fun onSoftKeyboardClosed() {
                // 键盘关闭时的处理，例如隐藏底部界面
                val layoutParams = binding.idBottomLl.layoutParams
                // Zero height and hidden together remove the spacer once the keyboard closes.
                layoutParams.height = 0
                binding.idBottomLl.hide()
                binding.idBottomLl.layoutParams = layoutParams
            }
        })
        binding.tvLookAd.setOnClickListener {
            // A new RewardVideoManage with LookAdInterface is used here instead of
            // rewardVideoManage, so closing this ad does not run openBox.
            RewardVideoManage(this, LookAdInterface(this)).showAd("1900")
        }
        binding.tvSend.setOnClickListener {
            StatisticsHelper.track(11031)
            // Only an empty field is rejected; text made only of spaces still passes this check.
            if (binding.tvEdit.text.isNullOrEmpty()){
                "请输入内容".toast()
                return@setOnClickListener
            }
            val map = mutableMapOf<String,Any?>()
            map["ai_id"] = aiChatBean?.id
            map["content"] = binding.tvEdit.text.toString()
            map["type"] = 1
            ApiFactory.getApi().ai_user_send(map).switchThread().subscribeWith(object :BaseObserver<AiUserSendBean>(){
                override fun onSuccess(data: AiUserSendBean?) {
                    data?.let {
                        // profit == 0 takes a separate path: the AI is unlocked, and unlockAi's
                        // success handler clicks send again with the input kept, so the same
                        // message is sent once more.
                        if (data.profit == 0){
                            unlockAi(data.ai_id.toString())
                            return
                        }
                        // The input text is copied into the response before the field is cleared,
                        // because both rows below take their content from data.
                        data.content = binding.tvEdit.text.toString()
                        binding.tvEdit.setText("")
                        // The question shows at once as the user's row.
                        adapter.add(0, RedGroupBean(content = data.content, type = AIChatDetailsAdapter.userText))
                        val bean = RedGroupBean()
                        // This row is a pending-reply placeholder (type -100) below the question;
                        // getGptAnswer puts the answer in its place, matched by task_id.
                        bean.receive = -102
                        // task_id goes into the row twice, as scanUrl text and as task_id;
                        // getGptAnswer matches rows on task_id.
                        bean.scanUrl = data.task_id.toString()
                        bean.type = -100
                        bean.content = data.content
                        bean.question = data.question
                        bean.create_date = data.create_date
                        bean.task_id = data.task_id
                        adapter.add(0,bean)
                        layoutManager.scrollToPosition(0)
                        // Queued before polling starts; getGptAnswer removes it once the answer's
                        // status is 2.
                        pendingQuestions.add(data)
                        getGptAnswer(data)
                    }

                }

            }).addIntoComposite(disposable)
        }

        val trailingAdapter = NotShowMoreTrailingLoadStateAdapter()
        trailingAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                // Each trailing load asks for the next page; getAiChat appends it because page is
                // now above 1.
                page++
                getAiChat()
                Log.d(TAG, "onLoad: setTrailingLoadStateAdapter")
                // 执行加载更多逻辑
            }
            override fun onFailRetry() {

            }
        })

        builder = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(trailingAdapter)
            .build()
        // NotLoading(false) means the end is not yet reached, so the trailing item can still
        // trigger onLoad.
        builder.trailingLoadState = LoadState.NotLoading(false)

        binding.rvChat.adapter = builder.adapter
        binding.rvChat.addItemDecoration(ChatItemDecoration())
        // When no user is logged in, the login dialog opens and current is left unchanged, so a
        // later unlock does not target this tap.
        adapter.setOnItemClickListener { adapter,_,position ->
            if (UserManage.getInstance().isLogin){
                val item = adapter.items[position]
                current = item

                clickItem(item)
            }else{
                WeChatLoginDialog(this).show()
            }

        }
    }

    /**
     * Sends the unlock for the given AI id; on success it replays the send click, which reads the
     * still-filled input field.
     */
    internal fun unlockAi(ai_id:String){
        val map = mutableMapOf<String, Any?>()
        map["ai_id"] = ai_id
        ApiFactory.getApi().user_ai_unlock(map).switchThread().subscribeWith(object : BaseObserver<Any>(){
            override fun onSuccess(data: Any?) {
                binding.tvSend.performClick()
            }

        }).addIntoComposite(disposable)
    }
    /**
     * Routes by row type: 5 always opens NovelActivity; 2, 4 and 3 open their content when
     * is_unlock is true, otherwise 2 shows OpenGroupRedPop and 4 and 3 play the rewarded ad. Any
     * other type, including the -100 and -101 rows, only sets isClick.
     */
    internal fun clickItem(redGroupBean: RedGroupBean) {
        isClick = true
        when (redGroupBean.type) {
            5 -> {
                StatisticsHelper.track(3060)
                val intent = Intent(this, NovelActivity::class.java)
                intent.putExtra(RedPackGroupFragment.KEY_REDGROUPBEAN, redGroupBean)
                startActivity(intent)
            }
            2 -> {
                StatisticsHelper.track(3020)
                if (redGroupBean.is_unlock) {
                    val intent2 = Intent(this, RedGroupRecordActivity::class.java)
                    intent2.putExtra(
                        RedPackGroupFragment.KEY_REDGROUPBEAN,
                        redGroupBean
                    )
                    startActivity(intent2)
                } else {
                    XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(
                            OpenGroupRedPop(
                                this, redGroupBean,
                                UnlockCallback(redGroupBean, this)
                            )
                        )
                        .show()
                }
            }
            4 -> {
                StatisticsHelper.track(3050)
                if (redGroupBean.is_unlock) {
                    val intent = Intent(this, VideoPlayActivity::class.java)
                    intent.putExtra(
                        RedPackGroupFragment.KEY_REDGROUPBEAN,
                        redGroupBean
                    )
                    startActivity(intent)
                } else {
                    rewardVideoManage.showAd("")
                }
            }
            3 -> {
                StatisticsHelper.track(3030)
                if (redGroupBean.is_unlock)
                    // Opens a single-image viewer for redGroupBean.url with no source view passed.
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asImageViewer(
                            null,
                            redGroupBean.url,
                            true,
                            Color.parseColor("#f1f1f1"),
                            -1,
                            0,
                            false,
                            Color.BLACK,
                            SmartGlideImageLoader(R.mipmap.ic_launcher),
                            object : OnSrcViewUpdateListener {
                                override fun onSrcViewUpdate(popupView: ImageViewerPopupView?, position: Int) {

                                }

                            }).show()
                else
                    rewardVideoManage.showAd("")
            }
        }
    }
    private fun openBox(){
        // current is the item saved when it was tapped, not its position, so rows inserted at
        // index 0 while the ad plays do not change which item is unlocked.
        val redGroupBean = current ?: return
        Log.d(TAG, "openBox:share_id--> ${redGroupBean.id}")
        val map = mutableMapOf<String, Any?>()
        map["share_id"] = redGroupBean.id
        // The response goes to OpenBoxObserver together with the unlocked bean and this activity.
        ApiFactory.getApi().unlock_red_share(map).switchThread()
            .subscribeWith(OpenBoxObserver(redGroupBean, this)).addIntoComposite(disposable)
    }
    /**
     * Questions still waiting for a final answer; added on send, removed when a poll returns
     * status 2.
     */
    internal val pendingQuestions = mutableListOf<AiUserSendBean>()
    /**
     * Message code of every poll message; removeMessages(gptAnswer) clears queued polls before a
     * new one is posted.
     */
    internal var gptAnswer  = 0
    private val messageTime  = 1000L
    internal val answerPollHandler = AnswerPollHandler(this,Looper.getMainLooper())
    /**
     * Polls the answer for one question by question text and task_id, writes any answer into the
     * list, and decides whether another poll is queued.
     */
    internal fun getGptAnswer(aiUserSendBean: AiUserSendBean){
        ApiFactory.getApi().gpt_write(aiUserSendBean.question,aiUserSendBean.task_id).switchThread().subscribeWith(object : BaseObserver<GptAnswerBean>(){
            override fun onSuccess(data: GptAnswerBean?) {
                var position = -1
                data?.answer?.let {

                    // The scan covers the whole list and keeps the last matching index, so if
                    // several rows share a task_id, the one with the highest index, which is the
                    // oldest, is replaced.
                    adapter.items.forEachIndexed { index, redGroupBean ->
                        if (redGroupBean.task_id == aiUserSendBean.task_id){
                            position = index
                        }
                    }

                    // When no row carries this task_id, the answer object is inserted as a new row
                    // at the bottom. Otherwise it replaces the matched row (the pending one, or the
                    // answer of an earlier poll), drawn as the history shows it.
                    if (position==-1){
                        adapter.add(0,it)
                    }else{
                        adapter.set(position, it)
                    }
                    layoutManager.scrollToPosition(0)
                }

                // Status 2 ends polling for this question: it is dropped from pendingQuestions, and
                // the handler is re-armed only if other questions are still queued. Any other
                // status schedules another poll after messageTime (1000 ms), removing pending
                // gptAnswer messages first so only one poll is ever queued.
                if (data?.status == 2){
                    pendingQuestions.remove(aiUserSendBean)
                    if (pendingQuestions.isNotEmpty()){
                        answerPollHandler.removeMessages(gptAnswer)
                        answerPollHandler.sendEmptyMessageDelayed(gptAnswer,messageTime)
                    }
                }else{
                    answerPollHandler.removeMessages(gptAnswer)
                    answerPollHandler.sendEmptyMessageDelayed(gptAnswer,messageTime)
                }
            }
        }).addIntoComposite(disposable)
    }
    /**
     * Fetches one history page for aiId; after each non-empty page, a row with type and receive
     * -101, carrying aiId and the last item's create_date, is appended after that page.
     */
    private fun getAiChat(){
        ApiFactory.getApi().get_ai_first(page,aiId).switchThread().subscribeWith(object : BaseObserver<List<RedGroupBean>>(){
            override fun onSuccess(data: List<RedGroupBean>?) {
                data?.let {
                    if (page == 1){
                        adapter.submitList(it)
                    }else{
                        adapter.addAll(it)
                    }
                    it.lastOrNull()?.let { map ->
                        adapter.add(RedGroupBean().apply {
                            id = aiId
                            receive = -101
                            type = -101
                            create_date = map.create_date
                        })
                    }
                    // A page of fewer than 20 rows, for example 13, marks the end so no more loads
                    // run; exactly 20 keeps loading enabled. The count covers only the server
                    // rows, not the appended -101 row.
                    if (it.size< 20){
                        builder.trailingLoadState = LoadState.NotLoading(true)
                    }else{
                        builder.trailingLoadState = LoadState.NotLoading(false)
                    }
                }
            }
        }).addIntoComposite(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every queued poll so answerPollHandler gets no more poll messages after the
        // activity is destroyed.
        answerPollHandler.removeCallbacksAndMessages(null)
    }

}
