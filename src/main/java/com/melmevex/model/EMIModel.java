/*
 * Immutable row of an EMI schedule: the constructor takes interest, monthly payment, principal and
 * payable as ready strings, and the getters return them unchanged. No arithmetic happens here, so
 * rounding and formatting are up to whoever builds the row.
 */
package com.melmevex.model;

/**
 * One month of an EMI schedule, with the amounts already formatted.
 */
public class EMIModel {

    private String interest;
    private String monthlyPayment;
    private String principle;
    private String payable;

    public EMIModel(String interest, String monthlyPayment, String principle, String payable) {
        this.interest = interest;
        this.monthlyPayment = monthlyPayment;
        this.principle = principle;
        this.payable = payable;
    }

    public String getInterest() {
        return interest;
    }

    public String getMonthlyPayment() {
        return monthlyPayment;
    }

    public String getPrinciple() {
        return principle;
    }

    public String getPayable() {
        return payable;
    }
}
