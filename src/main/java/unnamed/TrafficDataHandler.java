/*
 * Handler on the float-car service that turns selected message codes into a broadcast with the
 * TRAFFIC_DATA_UPDATE action and an int extra named type. Codes 1, 3, 5, 7, 9 and 10 become types
 * 1 to 6; every other code sends nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tallevo.trafficevaluate.service.TrafficFloatCarService;

public final class TrafficDataHandler extends Handler {

    final TrafficFloatCarService service;

    public TrafficDataHandler(TrafficFloatCarService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int type = 0;

        // maps the service's message codes to the data type sent with the update broadcast
        switch (msg.what) {
            case 1:
                type = 1;
                break;
            case 3:
                type = 2;
                break;
            case 5:
                type = 3;
                break;
            case 7:
                type = 4;
                break;
            case 9:
                type = 5;
                break;
            case 10:
                type = 6;
                break;
            default:
        }

        // type stays 0 for any unlisted code, such as 2, so 0 marks "no broadcast" and is never
        // sent as a type.
        if (type != 0) {
            Intent intent = new Intent("com.tallevo.trafficevaluate.TRAFFIC_DATA_UPDATE");
            intent.putExtra("type", type);
            service.sendBroadcast(intent);
        }
    }
}
