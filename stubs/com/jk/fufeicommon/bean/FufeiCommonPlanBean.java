/*
 * Carries a plan list as given: getData returns the passed list itself, not a copy, and every
 * PlanData getter returns its constructor argument.
 */
package com.jk.fufeicommon.bean;

import java.util.List;

/**
 * Stand-in for the maker's pay library (com.jk.fufeicommon): the VIP plan list. Prices are in fen.
 */
public class FufeiCommonPlanBean {

    private List<PlanData> data;

    public FufeiCommonPlanBean(List<PlanData> data) {
        this.data = data;
    }

    public List<PlanData> getData() {
        return data;
    }

    public static class PlanData {
        private int id;
        private String name;
        private int price;
        private int original_price;
        private int trial_price;
        private int first_month_price;
        private int is_default;

        public PlanData(int id, String name, int price, int originalPrice, int trialPrice,
                        int firstMonthPrice, int isDefault) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.original_price = originalPrice;
            this.trial_price = trialPrice;
            this.first_month_price = firstMonthPrice;
            this.is_default = isDefault;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public int getTrial_price() {
            return trial_price;
        }

        public int getFirst_month_price() {
            return first_month_price;
        }

        /** 1 marks the plan selected first. */
        public int is_default() {
            return is_default;
        }
    }
}
