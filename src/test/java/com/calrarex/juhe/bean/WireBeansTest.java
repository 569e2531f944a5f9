/*
 * Pins the union-server wire format. Each bean's requestToJson must emit exactly the given keys in
 * the given order, and each jsonToResponEntity must read Code, Message and nested Data objects.
 * The parcelable beans must rebuild the same state from a parcel. Comparing whole JSON strings
 * makes key order and number formatting part of what is checked.
 */
package com.calrarex.juhe.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the beans write to and read from the union server, and their parcels. */
@RunWith(RobolectricTestRunner.class)
public class WireBeansTest {

    @Test
    public void requestsUseTheFieldNamesAsKeys() {
        // Float amounts such as 6f are written as 6.0. DeviceId and ChargeInitEntity's OpenId are
        // written as numbers, while the other ids stay strings.
        assertEquals("{\"IMEI\":\"861234\",\"Mobile\":\"+0000\"}", InitDataEntity.requestToJson("861234", "+0000"));
        assertEquals("{\"OpenId\":\"0\",\"DeviceId\":3,\"Token\":\"t\",\"ProductCode\":\"pd\"}",
                UserLoginEntity.requestToJson("0", 3, "t", "pd"));
        assertEquals("{\"OpenUser\":\"u\",\"DeviceId\":3,\"BaseData\":{\"AccessToken\":\"t\",\"Type\":\"qq\"}}",
                LoginDataEntity.requestToJson("u", 3, "t", "qq"));
        assertEquals("{\"PayType\":\"WxPay\",\"OpenId\":\"0\",\"Amount\":6.0,\"ServerId\":\"3\",\"ServerName\":\"s3\","
                + "\"RoleName\":\"hero\",\"Ext\":\"e\"}", ChargeOrderInfo.requestToJson("WxPay", "0", 6f, "3", "s3", "hero", "e"));
        assertEquals("{\"OpenId\":5,\"Amount\":6.0,\"ServerId\":\"3\",\"ServerName\":\"s3\",\"RoleName\":\"hero\",\"Ext\":\"e\"}",
                ChargeInitEntity.requestToJson(5, 6f, "3", "s3", "hero", "e"));

        // ChargeDataEntity reads the amount from the key amout, so the 9f under amount must not
        // reach the output. The lowercase bundle keys roleName, accessToken and type come out as
        // RoleName and a nested BaseData object.
        Bundle charge = new Bundle();
        charge.putString("OpenId", "0");
        charge.putString("roleName", "hero");
        charge.putFloat("amout", 6f);
        charge.putFloat("amount", 9f);
        charge.putString("accessToken", "t");
        charge.putString("type", "wx");
        assertEquals("{\"OpenId\":\"0\",\"RoleName\":\"hero\",\"Amount\":6.0,\"BaseData\":{\"AccessToken\":\"t\",\"Type\":\"wx\"}}",
                ChargeDataEntity.requestToJson(charge));
    }

    @Test
    public void repliesAreReadAndEmptyInputGivesNull() {
        InitDataEntity.InitRespon init = InitDataEntity.jsonToResponEntity(
                "{\"Code\":0,\"Message\":\"ok\",\"Data\":{\"DeviceId\":4,\"PaymentType\":\"WxPay\",\"SdkSetting\":{\"MSDKKey\":\"k\"}}}");
        assertEquals(4, init.getData().getDeviceId());
        assertEquals("k", init.getData().getSdkSetting().getMSDKKey());
        // A reply with a nonzero Code and no Data still yields its Code and Message, which is what
        // HttpClient passes to onFailure.
        UserLoginEntity.UserLoginRespon login = UserLoginEntity.jsonToResponEntity(
                "{\"Code\":1,\"Message\":\"Token is missing\"}");
        assertEquals(1, login.getCode());
        assertEquals("Token is missing", login.getMessage());
        ChargeOrderInfo.OrderInfoRespon order = ChargeOrderInfo.jsonToResponEntity(
                "{\"Code\":0,\"Data\":{\"OrdersId\":7,\"OrdersNum\":\"n7\",\"Amount\":6.0,\"CreateTime\":1700000000,\"TokenId\":\"tk\"}}");
        assertEquals(7, order.getData().getOrdersId());
        assertEquals("tk", order.getData().getTokenId());
        // ChargeDataEntity's token sits one level deeper, under Data.ChannelResult, unlike
        // ChargeOrderInfo's Data.TokenId.
        assertEquals("tk", ChargeDataEntity.jsonToResponEntity(
                "{\"Code\":0,\"Data\":{\"OrdersNum\":\"n7\",\"ChannelResult\":{\"TokenId\":\"tk\"}}}").getData().getChannelResult().getTokenId());
        assertEquals(12, ChargeInitEntity.jsonToResponEntity("{\"Code\":0,\"Data\":{\"UserId\":12}}").getData().getUserId());
        assertEquals(2, LoginDataEntity.jsonToResponEntity("{\"Code\":0,\"Data\":{\"UserCount\":2}}").getData().getUserCount());

        // Empty input gives null rather than throwing, for each of the three parsers HttpClient
        // uses.
        assertNull(InitDataEntity.jsonToResponEntity(""));
        assertNull(UserLoginEntity.jsonToResponEntity(""));
        assertNull(ChargeOrderInfo.jsonToResponEntity(""));
    }

    /**
     * Writes the bean into a fresh parcel and rewinds it; without setDataPosition(0),
     * createFromParcel would start reading after the written data.
     */
    private static Object roundTrip(Parcelable parcelable, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void chargeInfosSurviveAParcel() {
        ChargeInfo info = new ChargeInfo();
        info.setCalrarexId("c1");
        info.setServerid("3");
        info.setServerName("s3");
        info.setRoleId("77");
        info.setRoleName("hero");
        info.setAmout(6.5f);
        info.setIsCanChange(1);
        info.setCallback("cb");
        // Compared through toString, so the check covers exactly what toString prints.
        assertEquals(info.toString(), roundTrip(info, ChargeInfo.CREATOR).toString());

        ChargeInitInfo initInfo = new ChargeInitInfo();
        initInfo.setCoin(1f);
        initInfo.setAmount(2f);
        initInfo.setAllAmount(3f);
        assertEquals(initInfo.toString(), roundTrip(initInfo, ChargeInitInfo.CREATOR).toString());
    }
}
