/*
 * Renders a chat-style group feed in which each RedGroupBean row is drawn by one of six view types
 * chosen by its `type` field. The init block registers, for each type, a listener whose onCreate
 * inflates that type's binding into its own holder class and whose onBind fills it. onItemViewType
 * maps a position to a type, which picks the listener. Every type except userText fills the avatar
 * and nickname through the shared setHead and setName helpers. userText instead loads the
 * signed-in user's avatar from UserManage, and the is_unlock flag drives the claimed or locked
 * look of the red pack, picture, video and novel rows.
 */
package com.caldedor.shortplay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.caldedor.basemodel.bean.RedGroupBean
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.GroupNovelBinding
import com.caldedor.shortplay.databinding.GroupPictureBinding
import com.caldedor.shortplay.databinding.GroupRedpackBinding
import com.caldedor.shortplay.databinding.GroupTextBinding
import com.caldedor.shortplay.databinding.GroupUserTextBinding
import com.caldedor.shortplay.databinding.GroupVideoBinding

class RedPackGroupAdapter(list: List<RedGroupBean>) :
    BaseMultiItemAdapter<RedGroupBean>(list) {

    /**
     * These values must equal the `type` carried by each RedGroupBean, because onItemViewType
     * returns that field directly and only these six values have a registered listener.
     */
    companion object {
        const val text = 1 //文本
        const val redPack = 2 //红包
        const val picture = 3 //图片
        const val video = 4 //视频
        const val novel = 5 //小说
        const val userText = 6 //用户自己的文本
    }

    /**
     * Each addItemType returns the adapter, so the registrations chain, and onItemViewType at the
     * end supplies the position-to-type lookup that the library uses to pick among them.
     */
    init {
        addItemType(
            text, object :
                OnMultiItemAdapterListener<RedGroupBean, ItemText> {
                // Unlike the other types, this bind has no null guard; setHead and setName skip a
                // null item, and the title is passed as null, which a TextView shows as empty
                // text.
                override fun onBind(
                    holder: ItemText,
                    position: Int,
                    item: RedGroupBean?
                ) {
                    setHead(holder.viewBinding.ivHead, item)
                    setName(holder.viewBinding.tvName, item)
                    holder.viewBinding.tvContent.setText(item?.title)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemText {
                    return ItemText(
                        GroupTextBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

            }).addItemType(
            redPack, object :
                OnMultiItemAdapterListener<RedGroupBean, ItemRedPack> {
                override fun onBind(
                    holder: ItemRedPack,
                    position: Int,
                    item: RedGroupBean?
                ) {
                    // A null item returns before any view is touched, so the holder keeps whatever
                    // it last displayed.
                    if (item == null) return
                    setHead(holder.viewBinding.ivHead, item)
                    setName(holder.viewBinding.tvName, item)
                    // Both the container and the icon take is_unlock as their selected state, so
                    // they switch together with the label below, which reads claimed when unlocked
                    // and claim red packet otherwise.
                    holder.viewBinding.clRed.setSelected(item.is_unlock)
                    holder.viewBinding.ivRed.setSelected(item.is_unlock)
                    holder.viewBinding.tvUnlockType.setText(if (item.is_unlock) "已领取" else "领取红包")
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemRedPack {
                    return ItemRedPack(
                        GroupRedpackBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

            }).addItemType(
            picture, object :
                OnMultiItemAdapterListener<RedGroupBean, ItemPicture> {
                override fun onBind(
                    holder: ItemPicture,
                    position: Int,
                    item: RedGroupBean?
                ) {
                    if (item == null) return
                    setHead(holder.viewBinding.ivHead, item)
                    setName(holder.viewBinding.tvName, item)
                    // The picture uses the same rounding value of 4 as the avatars, and the unlock
                    // overlay below is shown only while the item is still locked.
                    GlideUtil.loadRounded(context, item.url, holder.viewBinding.ivPicture, 4)
                    holder.viewBinding.llUnlock.visibility =
                        if (item.is_unlock) View.GONE else View.VISIBLE
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemPicture {
                    return ItemPicture(
                        GroupPictureBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

            }).addItemType(
            video, object :
                OnMultiItemAdapterListener<RedGroupBean, ItemVideo> {
                override fun onBind(
                    holder: ItemVideo,
                    position: Int,
                    item: RedGroupBean?
                ) {
                    if (item == null) return
                    setHead(holder.viewBinding.ivHead, item)
                    setName(holder.viewBinding.tvName, item)
                    // The suffix test is case-sensitive and treats a null cover as not a GIF, so
                    // "a.gif" goes to loadGif while "a.GIF" or a null cover goes to the plain
                    // load.
                    if (item.cover?.endsWith(".gif") == true) {
                        GlideUtil.loadGif(context, item.cover, holder.viewBinding.ivPicture)
                    } else {
                        GlideUtil.load(context, item.cover, holder.viewBinding.ivPicture)
                    }
                    holder.viewBinding.llUnlock.visibility =
                        if (item.is_unlock) View.GONE else View.VISIBLE
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVideo {
                    return ItemVideo(
                        GroupVideoBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

            }).addItemType(
            novel, object :
                OnMultiItemAdapterListener<RedGroupBean, ItemNovel> {
                override fun onBind(
                    holder: ItemNovel,
                    position: Int,
                    item: RedGroupBean?
                ) {
                    if (item == null) return
                    setHead(holder.viewBinding.ivHead, item)
                    setName(holder.viewBinding.tvName, item)
                    // The lock overlay sits over the novel's title and description, and both are
                    // filled whatever the lock state is.
                    holder.viewBinding.llUnlock.visibility =
                        if (item.is_unlock) View.GONE else View.VISIBLE
                    holder.viewBinding.tvTitle.setText(item.title)
                    holder.viewBinding.tvContent.setText(item.content_desc)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemNovel {
                    return ItemNovel(
                        GroupNovelBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

            }).addItemType(
            userText, object :
                OnMultiItemAdapterListener<RedGroupBean, ItemUserText> {
                override fun onBind(
                    holder: ItemUserText,
                    position: Int,
                    item: RedGroupBean?
                ) {
                    if (item == null) return
                    // If no user info is available, the avatar load is skipped and the head view
                    // keeps its previous image. This row shows `content`, whereas the text type
                    // shows `title`.
                    val userMes = UserManage.getInstance().getUserMes()
                    userMes?.let {
                        GlideUtil.loadRounded(
                            context,
                            it.avatar,
                            holder.viewBinding.ivHead,
                            4
                        )
                    }
                    holder.viewBinding.tvContent.setText(item.content)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemUserText {
                    return ItemUserText(
                        GroupUserTextBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }

            }).onItemViewType { position, list ->
                if (list.size > position) {
                    // A position at or beyond the list size yields -1, which matches no registered
                    // type; for a list of size 3, position 3 gives -1.
                    list[position].type
                } else {
                    -1
                }
            }
    }

    /**
     * Each holder only exposes its binding, so the bind code reaches views through `viewBinding`.
     */
    class ItemText(val viewBinding: GroupTextBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemUserText(val viewBinding: GroupUserTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemRedPack(val viewBinding: GroupRedpackBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemPicture(val viewBinding: GroupPictureBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemVideo(val viewBinding: GroupVideoBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemNovel(val viewBinding: GroupNovelBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * A null item skips loading, and the avatar is rounded with the same value of 4 used elsewhere
     * in the feed.
     */
    fun setHead(ivHead: ImageView, item: RedGroupBean?) {
        item?.let {
            GlideUtil.loadRounded(context, it.avatar, ivHead, 4)
        }
    }

    /**
     * Null items leave the text unchanged.
     */
    fun setName(tvName: TextView, item: RedGroupBean?) {
        item?.let {
            tvName.setText(it.nickname)
        }
    }
}
