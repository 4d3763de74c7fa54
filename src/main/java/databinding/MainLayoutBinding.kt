/*
 * View binding of main_layout: the NavHost container (container) of the main graph.
 */
package databinding

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

class MainLayoutBinding(private val rootView: FragmentContainerView) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainLayoutBinding =
            MainLayoutBinding(inflater.inflate(R.layout.main_layout, null, false) as FragmentContainerView)
    }
}
