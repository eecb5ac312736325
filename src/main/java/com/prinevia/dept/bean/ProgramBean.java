/*
 * Holds a list of ListDTO programs, with money as BigDecimal so fees and totals keep exact
 * decimals. Each entry carries three fee amounts, a total, a status and instalment counts, and
 * feeType selects which fee applies.
 */
package com.prinevia.dept.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The user's debt programs (/userProgram/orders).
 */
public class ProgramBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * type 0 credit card, else online loan; feeType 0 deposit, 1 service fee, 2 fulfillment fee
     * (percentages of totalAmount); status 0 unpaid, 1 paid, else in instalments.
     */
    public static class ListDTO {
        private int id;
        private String platform;
        private int type;
        private int feeType;
        /**
         * The BigDecimal fields stay null when absent, unlike the int fields, which read as 0.
         */
        private BigDecimal service;
        private BigDecimal fulfillment;
        private BigDecimal deposit;
        private BigDecimal totalAmount;
        private int status;
        /**
         * Together with paidInstalmentsTimes this gives progress: 2 paid of 6 leaves 4 to pay.
         */
        private int payInstalmentsTimes;
        private int paidInstalmentsTimes;

        public int getId() {
            return id;
        }

        public String getPlatform() {
            return platform;
        }

        public int getType() {
            return type;
        }

        public int getFeeType() {
            return feeType;
        }

        public BigDecimal getService() {
            return service;
        }

        public BigDecimal getFulfillment() {
            return fulfillment;
        }

        public BigDecimal getDeposit() {
            return deposit;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public int getStatus() {
            return status;
        }

        public int getPayInstalmentsTimes() {
            return payInstalmentsTimes;
        }

        public int getPaidInstalmentsTimes() {
            return paidInstalmentsTimes;
        }
    }
}
