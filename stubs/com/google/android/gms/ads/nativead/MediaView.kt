// Stand-in for Google Mobile Ads: the native ad's media area, a plain FrameLayout so layouts
// inflate; it stays empty here (no ad server).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
