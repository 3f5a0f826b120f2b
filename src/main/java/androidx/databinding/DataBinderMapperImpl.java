package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates. It joins the app's mappers; each one's
 * collectDependencies adds the mappers it names (added once per class by MergedDataBinderMapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ae.gov.telvetro.smartsupplier.SmartSupplierDataBinderMapper());
    addMapper(new app.resources.DataBinderMapperImpl());
    addMapper(new ae.gov.telvetro.DataBinderMapperImpl());
  }
}
