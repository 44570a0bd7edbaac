package androidx.databinding;

/**
 * Entry point that DataBindingUtil loads by name; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, since DataBindingUtil creates it by name and no other caller needs it.
   */
  DataBinderMapperImpl() {
    // Without this mapper, no layout of the app would resolve to a binding class.
    addMapper(new com.brivator.arkade.DataBinderMapperImpl());
  }
}
