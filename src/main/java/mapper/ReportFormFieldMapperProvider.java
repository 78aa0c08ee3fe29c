/*
 * Dagger factory for ReportFormFieldMapper: get asks the held provider for a
 * ReportFormFieldTypeMapper and passes it to create, which builds a new ReportFormFieldMapper on
 * every call. The static of is a shorthand for the constructor.
 */
package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportFormFieldMapperProvider implements Factory {
    private final Provider<ReportFormFieldTypeMapper> delegate;

    public ReportFormFieldMapperProvider(
            final Provider<ReportFormFieldTypeMapper> delegate) {
        this.delegate = delegate;
    }

    public static ReportFormFieldMapperProvider of(
            final Provider<ReportFormFieldTypeMapper> delegate) {
        return new ReportFormFieldMapperProvider(delegate);
    }

    public static ReportFormFieldMapper create(ReportFormFieldTypeMapper reportFieldTypeMapperProvide) {
        return new ReportFormFieldMapper(reportFieldTypeMapperProvide);
    }

    @Override
    public ReportFormFieldMapper get() {
        return create(delegate.get());
    }
}
