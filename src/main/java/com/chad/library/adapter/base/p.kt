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
abstract class p<T : SectionEntity, VH : BaseViewHolder> @JvmOverloads constructor(@LayoutRes sectionHeadResId: Int, data: MutableList<T>? = null) :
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
        s2(layoutResId)
    }

    protected abstract fun q2(helper: VH, item: T)

    protected open fun r2(helper: VH, item: T, payloads: MutableList<Any>) = Unit

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == SECTION_HEADER_VIEW) {
            // The unchecked cast assumes the entry at this adjusted index is a section header item
            // of type T.
            q2(holder, getItem(position - headerLayoutCount) as T)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, so it goes through onBindViewHolder and headers still reach
        // q2.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        if (holder.itemViewType == SECTION_HEADER_VIEW) {
            r2(holder, getItem(position - headerLayoutCount) as T, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        /**
         * This is -99, kept apart from the -100 type that s2 registers for ordinary items.
         */
        private const val SECTION_HEADER_VIEW = -0x63
    }

    // Registers the layout for view type -100
    fun s2(@LayoutRes layoutResId: Int) {
        addItemType(-100, layoutResId)
    }
}
