package com.chad.library.adapter.base

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Can setup a [BaseViewHolder] for the List item.
 * <p>
 * must implement [SectionEntity]
 *
 * @param sectionHeadResId The section head layout id for each item
 */
abstract class BaseSectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder> @JvmOverloads constructor(@LayoutRes sectionHeadResId: Int, data: MutableList<T>? = null) :
    BaseMultiItemQuickAdapter<T, VH>(data) {
    private val sectionHeadResId: Int = sectionHeadResId

    init {
        addItemType(SECTION_HEADER_VIEW, this.sectionHeadResId)
    }

    constructor(
        @LayoutRes sectionHeadResId: Int,
        @LayoutRes layoutResId: Int,
        data: MutableList<T>? = null
    ) : this(
        sectionHeadResId, data
    ) {
        // This runs after the init block, so the header layout is always registered before the
        // item layout.
        setNormalLayout(layoutResId)
    }

    protected abstract fun convertHeader(helper: VH, item: T)

    protected open fun convertHeader(helper: VH, item: T, payloads: MutableList<Any>) = Unit

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == SECTION_HEADER_VIEW) {
            // The unchecked cast assumes the entry at this adjusted index is a section header item
            // of type T.
            convertHeader(holder, getItem(position - headerLayoutCount) as T)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, so it goes through onBindViewHolder and headers still reach
        // convertHeader.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        if (holder.itemViewType == SECTION_HEADER_VIEW) {
            convertHeader(holder, getItem(position - headerLayoutCount) as T, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        /**
         * Kept apart from the type that setNormalLayout registers for ordinary items.
         */
        private const val SECTION_HEADER_VIEW = SectionEntity.HEADER_TYPE
    }

    // Registers the layout for ordinary items
    fun setNormalLayout(@LayoutRes layoutResId: Int) {
        addItemType(SectionEntity.NORMAL_TYPE, layoutResId)
    }
}
