/*
 * Lucky wheel screen: a 3x3 grid whose centre cell is a draw button, surrounded by prizes from
 * date_turntable, with the draws left and the amount won from list_turntable. Tapping the centre
 * toasts at a count of 0, draws at once at 10, and shows a rewarded video first for any other
 * count; only a valid reward from that video calls draw(). draw() sets drawing, asks
 * draw_turntable for the prize, reloads the counts and runs the highlight round RING. drawing is
 * cleared on error, on an empty answer, or when the spin ends and the prize pack popup opens, and
 * it blocks further taps until then.
 */
package com.caldedor.shortplay.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DrawRaffleBean
import com.caldedor.basemodel.bean.TurntableBean
import com.caldedor.basemodel.bean.TurntableV2Bean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.RewardConfig
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.shortplay.adapter.TurntableAdapter
import com.caldedor.shortplay.databinding.ActivityTurntableTaskBinding
import com.caldedor.shortplay.dialog.BigPrizePackPopView
import com.caldedor.shortplay.dialog.TurntablePrizePopView
import com.caldedor.shortplay.dialog.TurntableRulePopView
import com.lxj.xpopup.XPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 幸运大转盘: a 3x3 grid of prizes round the draw button, the draws left and the amount won so
 * far. The first of the 10 daily draws is free, every other one follows a rewarded video; the
 * highlight then runs round the grid, stops on the prize and the prize pack popup opens.
 */
class TurntableTaskActivity : BaseMVVMActivity<BaseViewModel, ActivityTurntableTaskBinding>() {

    companion object {
        // DrawRaffleBean.type values of the prize packs (PrizePackRewardPopView).
        const val pack = "pack"
        const val packamount = "packamount"
        const val packpoints = "packpoints"

        // Grid positions in the order the highlight runs round the draw button at 4.
        private val RING = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)
    }

    private val adapter = TurntableAdapter()
    /**
     * This is true from the draw request until the spin ends, and onDrawClick ignores taps while
     * it is set.
     */
    private var drawing = false

    /**
     * Only a reward that counts leads to a draw, so closing the video early gives no draw.
     */
    private val rewardVideoManage = RewardVideoManage(this, object : SimpleAdInterface() {
        override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
            super.onAdClose(isRewardValid, adExperienceBean)
            if (isRewardValid) draw()
        }
    })

    override fun getViewBinding(): ActivityTurntableTaskBinding {
        return ActivityTurntableTaskBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        title = "幸运大转盘"
        binding.rvTurntable.layoutManager = GridLayoutManager(this, 3)
        binding.rvTurntable.adapter = adapter
        // Only the centre placeholder with id -1, added in loadPrizes, starts a draw. Prize cells
        // ignore taps.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.getItem(position)?.id == -1) onDrawClick()
        }
        binding.llRule.setOnClickListener {
            XPopup.Builder(this).asCustom(TurntableRulePopView(this)).show()
        }
        binding.llPrize.setOnClickListener {
            XPopup.Builder(this).asCustom(TurntablePrizePopView(this)).show()
        }
        loadPrizes()
        loadCount()
    }

    private fun loadPrizes() {
        ApiFactory.getApi().date_turntable().switchThread()
            .subscribeWith(object : BaseObserver<List<TurntableV2Bean>>() {
                override fun onSuccess(data: List<TurntableV2Bean>?) {
                    data ?: return
                    // The draw button takes the centre cell, after the first four prizes.
                    val list = data.toMutableList()
                    // With 8 prizes the placeholder lands at index 4, the centre of the 3x3 grid,
                    // and with fewer than 4 prizes it goes at the end. Its id -1 marks it as the
                    // draw button.
                    list.add(minOf(4, list.size), TurntableV2Bean("", false, "", -1, 0, "", ""))
                    adapter.submitList(list)
                }
            }).addIntoComposite(disposable)
    }

    private fun loadCount() {
        ApiFactory.getApi().list_turntable().switchThread()
            .subscribeWith(object : BaseObserver<TurntableBean>() {
                override fun onSuccess(data: TurntableBean?) {
                    data ?: return
                    // residueNum is what onDrawClick reads to choose between a free draw, a video
                    // and no draw.
                    adapter.residueNum = data.num
                    binding.tvResidueNum.text = "剩余抽奖次数：${data.num}次"
                    binding.tvMoney.text = "已累计：${CalculateUtils.getTwoBalance(data.amount)}元"
                }
            }).addIntoComposite(disposable)
    }

    private fun onDrawClick() {
        if (drawing) return
        when (adapter.residueNum) {
            0 -> "机会已用完".toast()
            // A count of 10 means no draw has been used yet, so this draw needs no video.
            10 -> draw()
            else -> rewardVideoManage.showAd(RewardConfig.TurntableTaskType)
        }
    }

    private fun draw() {
        drawing = true
        ApiFactory.getApi().draw_turntable().switchThread()
            .subscribeWith(object : BaseObserver<DrawRaffleBean>() {
                override fun onSuccess(data: DrawRaffleBean?) {
                    // The counts are reloaded after every answer, so the draws left and the total
                    // won follow the server even when no prize comes back.
                    loadCount()
                    if (data == null) {
                        drawing = false
                        return
                    }
                    spin(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    drawing = false
                }
            }).addIntoComposite(disposable)
    }

    /**
     * Two rounds of the highlight, then on to the cell of the prize won.
     */
    private fun spin(prize: DrawRaffleBean) {
        // This finds the RING position of the cell whose id matches the prize. A prize that is not
        // found gives -1, which is raised to 0, the first cell of the ring.
        val target = RING.indexOfFirst { adapter.getItem(it)?.id == prize.id }.coerceAtLeast(0)
        // For example, a ring of 8 with target 3 takes 8*2+3+1 = 20 ticks, numbered 0 to 19. The
        // last tick, 19 % 8 = 3, picks RING[3], which is grid cell 5. So the highlight rests on
        // the prize after two full rounds, about 1.6 seconds at 80 ms a tick.
        Observable.interval(80, TimeUnit.MILLISECONDS)
            .take(RING.size * 2L + target + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ select(RING[(it % RING.size).toInt()]) }, {}, {
                // onComplete fires after the last tick, so drawing is cleared only once the
                // highlight rests on the prize.
                drawing = false
                XPopup.Builder(this).asCustom(BigPrizePackPopView(prize, this)).show()
            })
            .addIntoComposite(disposable)
    }

    private fun select(position: Int) {
        // Exactly one cell is marked, and notifying the whole range redraws both the old and the
        // new highlight.
        adapter.items.forEachIndexed { i, item -> item.isSel = i == position }
        adapter.notifyItemRangeChanged(0, adapter.items.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The rewarded video manager is released together with the activity.
        rewardVideoManage.onDestroy()
    }
}
