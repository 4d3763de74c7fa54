package app.viewmodel

import androidx.lifecycle.ViewModel

import jl.BooleanCallback

/**
 * Pairs a [ViewModel] class with the function that creates it from [CreationExtras].
 */
class ViewModelInitializer<T : ViewModel> public constructor(
    public val viewModelClass: Class<T>,
    public val initializer: BooleanCallback<CreationExtras,T>
)
