/*
 * Drives LuckUserChargeActivity against canned server answers. One package with two gifts and one
 * pay type must show two gift rows and, on buying, post an order; an empty package list must
 * finish the screen. server, requests() and opened come from AgoraTestBase.
 */
package com.selvania.pay.luckrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.AgoraTestBase;
import com.selvania.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import testsupport.Host;

/**
 * Lucky-user package: reached only by the route "" (PayLauncher), so opened with a plain Intent. It loads
 * GET /v1/pay/recharge-package?pack=2, shows the first package's gifts, and buying with one pay type
 * creates the order (scene 4) at that pay type's pay_url with the package's id; an empty list closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckUserChargeTest extends AgoraTestBase {

    private LuckUserChargeActivity open() {
        LuckUserChargeActivity screen = opened(Robolectric.buildActivity(LuckUserChargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuckUserChargeActivity.class)).setup()).get();
        // Two seconds of Host time let the package request complete and the gift list bind before
        // the caller asserts.
        Host.run(2000);
        return screen;
    }

    @Test
    public void showsThePackAndBuyingSendsTheOrderWithItsId() throws IOException {
        server.answer("/v1/pay/recharge-package", "{\"code\":200,\"message\":\"\",\"data\":{"
                + "\"payment_list\":[{\"recharge_id\":77,\"price\":\"6\",\"bag\":["
                + "{\"title\":\"Rose\",\"num\":\"x10\"},{\"title\":\"Car\",\"num\":\"x1\"}]}],"
                + "\"pay_list\":[{\"name\":\"Alipay\",\"payment_type\":\"2\",\"pay_url\":\"/v1/pay/order\"}]}}");
        server.answer("/v1/pay/order", "{\"code\":200,\"message\":\"\",\"data\":{\"mode\":1,\"ident\":\"alipay\",\"info\":{}}}");
        LuckUserChargeActivity screen = open();

        assertTrue(requests().contains("GET /v1/pay/recharge-package?pack=2"));
        // The count of 2 is the two entries in the first package's bag, Rose and Car.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_luck_package)).getAdapter().getItemCount());

        // The buy control posts to the pay type's pay_url "/v1/pay/order", carrying scene=4,
        // product_id=77 from recharge_id and payment_type=2 from the only pay type.
        screen.findViewById(R.id.iv_request).performClick();
        Host.run(2000);
        assertTrue(requests().toString(), requests().stream().anyMatch(r -> r.startsWith("POST /v1/pay/order")
                && r.contains("scene=4") && r.contains("product_id=77") && r.contains("payment_type=2")));
    }

    @Test
    public void anEmptyPackageListClosesThePage() throws IOException {
        server.answer("/v1/pay/recharge-package", "{\"code\":200,\"message\":\"\",\"data\":{\"payment_list\":[],"
                + "\"pay_list\":[]}}");
        // No /v1/pay/order answer is set here: with an empty payment_list the screen is expected
        // to be finishing right after it opens.
        assertTrue(open().isFinishing());
    }
}
