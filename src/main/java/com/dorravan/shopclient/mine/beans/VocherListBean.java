/*
 * Carries the list of coupons bought with points: a status and a note string, plus entries that
 * each describe one coupon's id, shop, name, image, two amounts and point cost.
 */
package com.dorravan.shopclient.mine.beans;

import java.util.List;

/**
 * Reply of the coupons for points; note carries the point balance.
 */
public class VocherListBean {
    private String status;
    private String note;
    /**
     * Null rather than empty when nothing fills it.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field here is a string, including the amounts and use_integral, so compare or sum them
     * only after parsing.
     */
    public static class DataBean {
        private String id;
        private String shop_id;
        private String name;
        private String activity_img;
        private String pay_amount;
        private String off_amount;
        private String use_integral;

        public String getId() {
            return id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getName() {
            return name;
        }

        public String getActivity_img() {
            return activity_img;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getOff_amount() {
            return off_amount;
        }

        public String getUse_integral() {
            return use_integral;
        }
    }
}
