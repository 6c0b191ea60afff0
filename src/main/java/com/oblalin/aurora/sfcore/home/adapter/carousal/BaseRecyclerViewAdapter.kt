/*
 * Marker interface that gives adapters the shared-post span click callbacks and adds nothing of
 * its own.
 */
package com.oblalin.aurora.sfcore.home.adapter.carousal

import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface

interface BaseRecyclerViewAdapter : SharedSpanClickInterface
