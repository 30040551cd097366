package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by this exact name. It defers to the mapper of
 * this app, which brings in the mappers of the libraries through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Package-private, so only code in androidx.databinding can create this mapper.
    addMapper(new com.bellelin.docs.DataBinderMapperImpl());
  }
}
