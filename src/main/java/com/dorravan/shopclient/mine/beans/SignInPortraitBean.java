/*
 * Mutable holder for one sign-in reward row: a day description, a portrait count and an image, all
 * kept as strings. SingInProfitAdapter puts the description and count into its row text views. The
 * image field is not read by that adapter and is reached only through its accessors and toString.
 */
package com.dorravan.shopclient.mine.beans;

/**
 * @描述：画像奖励提示 和 签到获取画像提示的bean类
 */
public class SignInPortraitBean {
    //签名获取的画像数量
    private String portraitNumber;
    //签到天数的描述
    private String signInType;
    //签到后显示的签到画像
    private String signInImage;

    public void setPortraitNumber(String portraitNumber) {
        this.portraitNumber = portraitNumber;
    }

    public void setSignInType(String signInType) {
        this.signInType = signInType;
    }

    public void setSignInImage(String signInImage) {
        this.signInImage = signInImage;
    }

    /**
     * The count is kept as a String so it can go straight to TextView.setText without being taken
     * for a resource id.
     */
    public String getPortraitNumber() {
        return portraitNumber;
    }

    public String getSignInType() {
        return signInType;
    }

    public String getSignInImage() {
        return signInImage;
    }

    @Override
    public String toString() {
        return "SignInPortraitBean{" +
                "portraitNumber='" + portraitNumber + '\'' +
                ", signInType='" + signInType + '\'' +
                ", signInImage='" + signInImage + '\'' +
                '}';
    }
}
