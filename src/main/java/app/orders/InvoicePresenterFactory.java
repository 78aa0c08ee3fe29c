package app.orders;

import app.access.ErrorHandler;

import app.progressscreen.InvoiceDateRange;

import k8.b_2;

import m9.a_2;

import invoice.usecase.OrderListUseCase;

public final class InvoicePresenterFactory implements a_2 {
	public static OrderPresenter providePresenter(OrderPresenterFactory factory, OrderListUseCase useCase, ErrorHandler errorHandler, InvoiceDateRange dateRange) {
		// The created presenter is passed through b_2.c before it is returned.
		return b_2.c(factory.createPresenter(useCase,errorHandler,dateRange));
	}
}
