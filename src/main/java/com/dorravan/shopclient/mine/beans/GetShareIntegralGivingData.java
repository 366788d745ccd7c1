/*
 * Holds the points value of the nested data object; toString quotes it for logging.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * @描述：分享后获取积分奖励的json数据
 */
public class GetShareIntegralGivingData {

    public String points;

    @Override
    public String toString() {
        return "GetShareIntegralGivingData{" +
                "points='" + points + '\'' +
                '}';
    }
}
