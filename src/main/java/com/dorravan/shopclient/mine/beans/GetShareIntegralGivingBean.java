/*
 * Public-field holder for a status, a note and a nested data object carrying points; toString
 * prints all three, the data through its own toString.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * @描述：分享后获取积分奖励的json数据
 */
public class GetShareIntegralGivingBean {

    public String status;
    public GetShareIntegralGivingData data;
    public String note;

    @Override
    public String toString() {
        return "GetShareIntegralGivingBean{" +
                "status='" + status + '\'' +
                ", data=" + data +
                ", note='" + note + '\'' +
                '}';
    }
}
