/*
 * Holds one response page whose list entries are ListDTO rows, most values kept as text. The
 * exceptions are overdue, status, formulateTime and payOrders, so amounts must be parsed before
 * any arithmetic. DeptBean only wraps the list, and a plan entry additionally carries its
 * PayOrders. The classes have no setters, so values arrive only through deserialisation and
 * screens read them through the getters.
 */
package com.prinevia.dept.bean;

import java.util.List;

/**
 * A list of debts (/userDebt) or of plans (/userProgram/programList). ListDTO serves both: a debt
 * fills the loan fields, a plan fills title, status, formulateTime and payOrders, and a plan's
 * debt fills platform, amount and the solution fields.
 */
public class DeptBean {

    /**
     * Stays null when the response has no list, since nothing initialises it.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String title;
        private String sort;
        private String realname;
        private String platform;
        /**
         * Amounts are Strings, so arithmetic needs parsing first, for example new
         * BigDecimal(getAmount()).
         */
        private String amount;
        private String remainingAmount;
        /**
         * A primitive, so an entry without this value reads as false.
         */
        private boolean overdue;
        private String repaymentDate;
        private String arrivalAmount;
        private String loanTime;
        private String loanTerm;
        private String monthlyAmount;
        private String repaidTerm;
        private String repaidThisMonth;
        private String overdueImg;
        /** Plan state: 1 waits for signing, 2 is signed; with 0 its orders offer only details. */
        private int status;
        /**
         * A primitive long, so a missing value reads as 0.
         */
        private long formulateTime;
        /**
         * Filled for a plan only; for a debt entry it stays null, since nothing initialises it.
         */
        private List<PayOrders> payOrders;
        /** "1" to "6": slow, stopped, deferred, reduced, free and instalment repayment. */
        private String solution;
        private String month;
        private String fulfillmentAmount;
        private String reductionAmount;
        private String installable;
        private String monthlySupply;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSort() {
            return sort;
        }

        public String getRealname() {
            return realname;
        }

        public String getPlatform() {
            return platform;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public boolean isOverdue() {
            return overdue;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public String getArrivalAmount() {
            return arrivalAmount;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public String getLoanTerm() {
            return loanTerm;
        }

        public String getMonthlyAmount() {
            return monthlyAmount;
        }

        public String getRepaidTerm() {
            return repaidTerm;
        }

        public String getRepaidThisMonth() {
            return repaidThisMonth;
        }

        public String getOverdueImg() {
            return overdueImg;
        }

        public int getStatus() {
            return status;
        }

        public long getFormulateTime() {
            return formulateTime;
        }

        public List<PayOrders> getPayOrders() {
            return payOrders;
        }

        public String getSolution() {
            return solution;
        }

        public String getMonth() {
            return month;
        }

        public String getFulfillmentAmount() {
            return fulfillmentAmount;
        }

        public String getReductionAmount() {
            return reductionAmount;
        }

        public String getInstallable() {
            return installable;
        }

        public String getMonthlySupply() {
            return monthlySupply;
        }
    }

    /**
     * One order of a plan; status 1 is paid, signStatus "1" means the plan is signed.
     */
    public static class PayOrders {
        private String id;
        private String title;
        private String amount;
        /**
         * A primitive, so an order without a status reads as 0, which is not the paid value 1.
         */
        private int status;
        /**
         * Unlike status this is text, so it is compared as a string, for example
         * "1".equals(getSignStatus()).
         */
        private String signStatus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }

        public String getSignStatus() {
            return signStatus;
        }
    }
}
