/*
 * Written by the data-binding compiler in a normal build: the mapper DataBindingUtil starts from.
 * It holds the app module's mapper, which collects the mappers of the modules it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cosplay.ai.art.generator.DataBinderMapperImpl());
    }
}
