/*
 * Shows a chat conversation from a list of RedGroupBean items, using one row type per message
 * kind: time separators, a loading row with a looping PAG animation, AI text, red packet, picture,
 * video and novel cards, and the user's own text. The init block registers a create/bind listener
 * pair for each type code, and the onItemViewType callback picks a code for each item. The AI rows
 * share setHead and setName. setHead also records the last avatar it loaded in lastAiAvatar, and
 * the loading row reuses that value, so what the loading row shows depends on which AI row was
 * bound before it.
 */
package com.caldedor.shortplay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.AiChatInformationActivity
import com.caldedor.shortplay.databinding.GroupLoadingBinding
import com.caldedor.shortplay.databinding.GroupNovelBinding
import com.caldedor.shortplay.databinding.GroupPictureBinding
import com.caldedor.shortplay.databinding.GroupRedpackBinding
import com.caldedor.shortplay.databinding.GroupTextBinding
import com.caldedor.shortplay.databinding.GroupUserTextBinding
import com.caldedor.shortplay.databinding.GroupVideoBinding
import com.caldedor.shortplay.databinding.ItemChatTimeBinding

import org.libpag.PAGFile

class AIChatDetailsAdapter : BaseMultiItemAdapter<RedGroupBean>() {


    /**
     * Type codes returned by onItemViewType. The codes 1 to 6 are item.type values. The two
     * negative codes apply only to items whose type is set to them, and userText is also chosen by
     * the ai_id/receive rule further down.
     */
    companion object {
        const val loading = -100
        const val messageTime = -101

        const val text = 1       //  AI文字
        const val redPack = 2    //  AI红包
        const val picture = 3    //  AI图片
        const val video = 4      //  AI视频
        const val novel = 5      //  AI小说
        const val userText = 6   //  用户文字
    }

    /**
     * Each holder only wraps its generated view binding and keeps no state of its own.
     */
    class ItemLoading(val viewBinding: GroupLoadingBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemMessageTime(val viewBinding: ItemChatTimeBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemText(val viewBinding: GroupTextBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemUserText(val viewBinding: GroupUserTextBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemRedPack(val viewBinding: GroupRedpackBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemPicture(val viewBinding: GroupPictureBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemVideo(val viewBinding: GroupVideoBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemNovel(val viewBinding: GroupNovelBinding) : RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Holds the avatar of the AI row most recently bound through setHead. Binding follows
     * scrolling, so this is the last row bound, not necessarily the newest message.
     */
    private var lastAiAvatar: String? = null


    init {
        addItemType(messageTime, object : OnMultiItemAdapterListener<RedGroupBean, ItemMessageTime> {

            override fun onBind(holder: ItemMessageTime, position: Int, item: RedGroupBean?) {
                // If the item is null, the text is set to null and the time label is cleared.
                holder.viewBinding.tvTime.text = item?.create_date
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemMessageTime {
                val itemBinding = ItemChatTimeBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemMessageTime(itemBinding)
            }

        }).addItemType(loading, object : OnMultiItemAdapterListener<RedGroupBean, ItemLoading> {

            override fun onBind(holder: ItemLoading, position: Int, item: RedGroupBean?) {
                // apply overwrites the item's own avatar with lastAiAvatar before setHead loads
                // it. The loading item therefore keeps that avatar afterwards, and setHead writes
                // the same value back into lastAiAvatar.
                setHead(holder.viewBinding.ivHead, item?.apply { avatar = lastAiAvatar })

                // The PAG file is loaded from assets again on every bind of this row, including
                // each time a recycled holder is rebound.
                val file = PAGFile.Load(context.assets, "pag/chat_load.pag")
                holder.viewBinding.pagView.composition = file
                // A negative repeat count makes the PAG view loop the animation until the view is
                // stopped or rebound.
                holder.viewBinding.pagView.setRepeatCount(-1)
                holder.viewBinding.pagView.play()

            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemLoading {
                val itemBinding = GroupLoadingBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemLoading(itemBinding)
            }

        }).addItemType(text, object : OnMultiItemAdapterListener<RedGroupBean, ItemText> {

            override fun onBind(holder: ItemText, position: Int, item: RedGroupBean?) {
                setHead(holder.viewBinding.ivHead, item)
                setName(holder.viewBinding.tvName, item)

                holder.viewBinding.tvContent.text = item?.content
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemText {
                val itemBinding = GroupTextBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemText(itemBinding)
            }

        }).addItemType(userText, object : OnMultiItemAdapterListener<RedGroupBean, ItemUserText> {

            override fun onBind(holder: ItemUserText, position: Int, item: RedGroupBean?) {
                // Returning early on a null item leaves whatever a recycled holder last showed.
                item ?: return

                // The avatar comes from the logged-in user, not from the item. If no user is
                // available, the image view keeps its previous bitmap. A failed load shows the
                // default user drawable.
                val userMes = UserManage.getInstance().getUserMes()
                userMes?.let {
                    Glide.with(context).asBitmap().load(userMes.avatar)
                        .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(4)))
                        .error(R.drawable.ic_chat_default_user).into(holder.viewBinding.ivHead)
                }

                holder.viewBinding.tvContent.text = item.content
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemUserText {
                val itemBinding = GroupUserTextBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemUserText(itemBinding)
            }

        }).addItemType(redPack, object : OnMultiItemAdapterListener<RedGroupBean, ItemRedPack> {

            override fun onBind(holder: ItemRedPack, position: Int, item: RedGroupBean?) {
                item ?: return

                setHead(holder.viewBinding.ivHead, item)
                setName(holder.viewBinding.tvName, item)

                // Both views take the unlock flag as their selected state, so selector backgrounds
                // can switch between the opened and unopened red packet.
                holder.viewBinding.clRed.isSelected = item.is_unlock
                holder.viewBinding.ivRed.isSelected = item.is_unlock
                holder.viewBinding.tvUnlockType.text = if (item.is_unlock) "已领取" else "领取红包"
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemRedPack {
                val itemBinding = GroupRedpackBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemRedPack(itemBinding)
            }

        }).addItemType(picture, object : OnMultiItemAdapterListener<RedGroupBean, ItemPicture> {

            override fun onBind(holder: ItemPicture, position: Int, item: RedGroupBean?) {
                item ?: return

                setHead(holder.viewBinding.ivHead, item)
                setName(holder.viewBinding.tvName, item)

                // The check is case-sensitive: "a.gif" goes to loadGif, but "a.GIF" and a null url
                // go to loadRounded.
                if (item.url?.endsWith(".gif") == true) {
                    GlideUtil.loadGif(context, item.url, holder.viewBinding.ivPicture)
                } else {
                    GlideUtil.loadRounded(context, item.url, holder.viewBinding.ivPicture, 4)
                }

                // The unlock overlay is shown while the item is locked and removed from layout
                // once is_unlock is true. The video and novel rows repeat this rule.
                holder.viewBinding.llUnlock.visibility = if (item.is_unlock) View.GONE else View.VISIBLE
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemPicture {
                val itemBinding = GroupPictureBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemPicture(itemBinding)
            }

        }).addItemType(video, object : OnMultiItemAdapterListener<RedGroupBean, ItemVideo> {

            override fun onBind(holder: ItemVideo, position: Int, item: RedGroupBean?) {
                item ?: return

                setHead(holder.viewBinding.ivHead, item)
                setName(holder.viewBinding.tvName, item)

                // Video rows show the cover image, not the url. Non-GIF covers use GlideUtil.load
                // without the rounding used for pictures.
                if (item.cover?.endsWith(".gif") == true) {
                    GlideUtil.loadGif(context, item.cover, holder.viewBinding.ivPicture)
                } else {
                    GlideUtil.load(context, item.cover, holder.viewBinding.ivPicture)
                }

                holder.viewBinding.llUnlock.visibility = if (item.is_unlock) View.GONE else View.VISIBLE
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVideo {
                val itemBinding = GroupVideoBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVideo(itemBinding)
            }

        }).addItemType(novel, object : OnMultiItemAdapterListener<RedGroupBean, ItemNovel> {

            override fun onBind(holder: ItemNovel, position: Int, item: RedGroupBean?) {
                item ?: return

                setHead(holder.viewBinding.ivHead, item)
                setName(holder.viewBinding.tvName, item)

                holder.viewBinding.llUnlock.visibility = if (item.is_unlock) View.GONE else View.VISIBLE

                // Novel rows show the title and content_desc, not the content field used by the
                // text rows.
                holder.viewBinding.tvTitle.text = item.title
                holder.viewBinding.tvContent.text = item.content_desc
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemNovel {
                val itemBinding = GroupNovelBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemNovel(itemBinding)
            }

        }).onItemViewType { position, list ->
            when {
                // An item whose ai_id equals its receive value is drawn as user text, whatever its
                // type field says. For example, ai_id 7 and receive 7 with type 3 gives userText,
                // not picture.
                list[position].ai_id == list[position].receive -> {
                    return@onItemViewType userText
                }

                list.size > position -> {
                    // Otherwise the item's own type selects the listener, so it must match one of
                    // the registered codes.
                    return@onItemViewType list[position].type
                }

                else -> {
                    return@onItemViewType -1
                }
            }
        }
    }


    /**
     * Loads the item's avatar with 4 px rounding and remembers it in lastAiAvatar for the loading
     * row. A click on the avatar always opens the information page for the item's ai_id.
     */
    fun setHead(ivHead: ImageView, item: RedGroupBean?) {
        // Nothing is loaded for a null item, so a recycled view keeps its old avatar and
        // lastAiAvatar is left unchanged.
        item?.apply {
            GlideUtil.loadRounded(context, item.avatar, ivHead, 4)
            lastAiAvatar = item.avatar
        }

        // The listener is replaced on every bind, so a click always uses the ai_id of the item
        // bound last. For a null item, the string "null" is passed.
        ivHead.setOnClickListener {
            AiChatInformationActivity.start(item?.ai_id.toString())
        }
    }

    fun setName(tvName: TextView, item: RedGroupBean?) {
        // The name view gets hide() on every bind. When the item is non-null, the nickname text is
        // still assigned afterwards.
        tvName.hide()
        // For a null item the text is left as it was, so a recycled view keeps the previous
        // nickname.
        item?.apply {
            tvName.text = item.nickname
        }
    }
}
