/*
 * Withdraw screen with the balance, a three-column grid of amounts from the wallet list, and a
 * button that sends the picked amount. selected is the index into list that the adapter paints red
 * and that withdraw() reads, and each new wallet list resets it to 0. The withdraw button is
 * disabled while a request runs and enabled again by either withDrawLiveData or onError. A
 * non-null answer opens the WeChat collection popup with the amount.
 */
package com.caldedor.shortplay.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.bean.WalletListBean
import com.caldedor.basemodel.myInterface.PopupCallback
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityExtractMoneyV3Binding
import com.caldedor.shortplay.dialog.BindIDCardPopWindowV2
import com.caldedor.shortplay.dialog.BindPhonePopWindow
import com.caldedor.shortplay.dialog.WeChatCollectionPopupView
import com.caldedor.shortplay.dialog.WithdrawalIllustratePopupView
import com.caldedor.shortplay.viewModel.MoneyRecordViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.lxj.xpopup.XPopup

/**
 * 提现: balance, the amounts of the wallet list (one picked at a time) and the withdraw button.
 * A phone number must be bound first, and 100元 or more needs the real-name form.
 */
class ExtractMoneyActivityV3 : BaseMVVMActivity<MoneyRecordViewModel, ActivityExtractMoneyV3Binding>() {

    /**
     * The adapter shares this list. It is cleared and refilled in place, so the adapter sees the
     * new items after notifyDataSetChanged.
     */
    private val list: MutableList<WalletListBean> = mutableListOf()
    /**
     * This is the index of the picked amount. On an empty list withdraw finds no item at it and
     * does nothing.
     */
    private var selected = 0

    override fun getViewBinding(): ActivityExtractMoneyV3Binding {
        return ActivityExtractMoneyV3Binding.inflate(layoutInflater)
    }

    override fun doInit() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llRule.setOnClickListener {
            XPopup.Builder(this).asCustom(WithdrawalIllustratePopupView(this)).show()
        }
        showBalance(UserManage.getInstance().userMes)
        val adapter = object : BaseQuickAdapter<WalletListBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WalletListBean?) {
                item ?: return
                holder.setText(R.id.tv_money, "${CalculateUtils.getTwoBalance(item.amount)}元")
                // Every bind repaints the background, so a recycled view never keeps the red of an
                // earlier selection.
                holder.itemView.setBackgroundColor(
                    Color.parseColor(if (position == selected) "#FFE2141E" else "#FFFFFFFF")
                )
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_extract_moneyv4, parent)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            selected = position
            // The whole grid is refreshed because both the old and the new selected cells change
            // colour.
            adapter.notifyDataSetChanged()
        }
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.mRecyclerView.adapter = adapter
        binding.tvWithdrawal.setOnClickListener { withdraw() }

        vm?.walletListLiveData?.observe(this) {
            list.clear()
            list.addAll(it)
            // A new list can be shorter than the old one, so the pick goes back to the first
            // amount.
            selected = 0
            adapter.notifyDataSetChanged()
        }
        vm?.userMess?.observe(this) { showBalance(it) }
        vm?.withDrawLiveData?.observe(this) {
            // The button is enabled before the null check, so an empty answer still unlocks it.
            binding.tvWithdrawal.isEnabled = true
            it ?: return@observe
            XPopup.Builder(this)
                .asCustom(WeChatCollectionPopupView(this, CalculateUtils.getTwoBalance(it.amount)))
                .show()
        }
        // A failed request unlocks the button too, so the user can tap again.
        vm?.onError?.observe(this) { binding.tvWithdrawal.isEnabled = true }
        vm?.walletList()
        vm?.user()
    }

    private fun showBalance(mes: UserMesBean?) {
        mes ?: return
        binding.tvMoney.text = "${CalculateUtils.species2Dollar(mes.balance)}元"
    }

    private fun withdraw() {
        // Returns quietly when no amount is loaded or no user is cached.
        val item = list.getOrNull(selected) ?: return
        val mes = UserManage.getInstance().userMes ?: return
        // Both forms refresh the user once the server accepted them; the next tap withdraws.
        val refresh = object : PopupCallback() {
            override fun onSuccess() {
                vm?.user()
            }
        }
        // The phone check comes first. Without a mobile the phone form opens and nothing is
        // withdrawn, and the real-name check runs only once a phone is bound.
        if (TextUtils.isEmpty(mes.mobile)) {
            XPopup.Builder(this).asCustom(BindPhonePopWindow(this, refresh)).show()
            return
        }
        // 单次提现金额达100元需完成实名认证 (WithdrawalIllustratePopupView, item 4).
        if (item.amount >= 10000 && mes.is_realname == 0) {
            // For example, an amount of 10000 with is_realname 0 opens the real-name form, while
            // 9999 goes straight on to the withdraw request.
            XPopup.Builder(this).asCustom(BindIDCardPopWindowV2(this, refresh)).show()
            return
        }
        // The button is disabled before the request so repeated taps cannot send a second
        // withdraw, and the observers above enable it again.
        binding.tvWithdrawal.isEnabled = false
        vm?.withdraw(item.amount)
    }
}
