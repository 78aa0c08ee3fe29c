/*
 * Builds an OrderPresenter from OrderListUseCase, ErrorHandler and InvoiceDateRange by calling
 * OrderPresenterFactory.create.
 */
package app.orders;

import app.access.ErrorHandler;

import app.progressscreen.InvoiceDateRange;


import dagger.internal.Preconditions;

import invoice.usecase.OrderListUseCase;

public final class InvoicePresenterFactory {
	public static OrderPresenter providePresenter(OrderPresenterFactory factory, OrderListUseCase useCase, ErrorHandler errorHandler, InvoiceDateRange dateRange) {
		// A null result from create becomes a NullPointerException at this point.
		return Preconditions.checkNotNullFromProvides(factory.create(useCase,errorHandler,dateRange));
	}
}
