/*
 * Carries the points mall front page: an int status, a note and data holding three lists of ad
 * entries. The banner entries hold only an image, while the rm_resource and xh_resource entries
 * each pair an image with a name.
 */
package com.dorravan.shopclient.mine.beans;

import java.util.List;

/**
 * Reply of the points mall's front page.
 */
public class IntegralM {
    /**
     * Unlike most replies here, status is an int, so a missing value reads as 0 rather than null.
     */
    private int status;
    private String note;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each list stays null when the reply lacks it, so callers must check before iterating.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        private List<RmResourceBean> rm_resource;
        private List<XhResourceBean> xh_resource;

        public List<BannerBean> getBanner() {
            return banner;
        }

        /**
         * A banner entry carries only its ad_img string.
         */
        public static class BannerBean {
            private String ad_img;

            public String getAd_img() {
                return ad_img;
            }
        }

        /**
         * The rm_resource entries pair ad_img with ad_name. XhResourceBean has the same shape but
         * is a separate type, so the two lists don't share a class.
         */
        public static class RmResourceBean {
            private String ad_img;
            private String ad_name;

            public String getAd_img() {
                return ad_img;
            }

            public String getAd_name() {
                return ad_name;
            }
        }

        public static class XhResourceBean {
            private String ad_img;
            private String ad_name;

            public String getAd_img() {
                return ad_img;
            }

            public String getAd_name() {
                return ad_name;
            }
        }
    }
}
