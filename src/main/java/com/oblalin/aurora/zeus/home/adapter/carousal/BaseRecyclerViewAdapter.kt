/*
 * Marks a carousel adapter type that also handles clicks on shared-post spans.
 */
package com.oblalin.aurora.zeus.home.adapter.carousal

import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface

interface BaseRecyclerViewAdapter : SharedSpanClickInterface
