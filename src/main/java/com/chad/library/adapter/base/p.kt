package com.chad.library.adapter.base

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import f.i0
import j4.d

/**
 * Can setup a [BaseViewHolder] for the List item.
 * <p>
 * must implement [d]
 *
 * @param sectionHeadResId The section head layout id for each item
 */
abstract class p<T : d, VH : BaseViewHolder> @JvmOverloads constructor(@i0 sectionHeadResId: Int, data: MutableList<T>? = null) :
    BaseMultiItemQuickAdapter<T, VH>(data) {
    private val sectionHeadResId: Int = sectionHeadResId

    init {
        o2(SECTION_HEADER_VIEW, this.sectionHeadResId)
    }

    constructor(
        @i0 sectionHeadResId: Int,
        @i0 layoutResId: Int,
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

    override fun h1(type: Int): Boolean {
        return super.h1(type) || type == SECTION_HEADER_VIEW
    }

    override fun B(holder: VH, position: Int) {
        if (holder.itemViewType == SECTION_HEADER_VIEW) {
            // The unchecked cast assumes the entry at this adjusted index is a section header item
            // of type T.
            q2(holder, Q0(position - L0()) as T)
        } else {
            super.B(holder, position)
        }
    }

    override fun C(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, so it goes through B and headers still reach
        // q2.
        if (payloads.isEmpty()) {
            B(holder, position)
            return
        }

        if (holder.itemViewType == SECTION_HEADER_VIEW) {
            r2(holder, Q0(position - L0()) as T, payloads)
        } else {
            super.C(holder, position, payloads)
        }
    }

    companion object {
        /**
         * This is -99, kept apart from the -100 type that s2 registers for ordinary items.
         */
        private const val SECTION_HEADER_VIEW = -0x63
    }

    // Registers the layout for view type -100
    fun s2(@i0 layoutResId: Int) {
        o2(-100, layoutResId)
    }
}
