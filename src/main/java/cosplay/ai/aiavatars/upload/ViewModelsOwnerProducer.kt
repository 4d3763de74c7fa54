/*
 * Returns the same fragment on every call to serve as the view model owner.
 */
package cosplay.ai.aiavatars.upload

import androidx.fragment.app.Fragment

 class ViewModelsOwnerProducer(private val fragment:Fragment):()-> Fragment {
     override fun invoke(): Fragment {
         return fragment
     }
 }
