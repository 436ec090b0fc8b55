/*
 * Runnable that sends an empty message with code 9 to the service's handler; TrafficDataHandler
 * maps code 9 to broadcast type 5.
 */
package unnamed;

import com.tallevo.trafficevaluate.service.TrafficFloatCarService;

public final class SendMessage9Task implements Runnable {

    final TrafficFloatCarService service;

    public SendMessage9Task(TrafficFloatCarService service) {
        this.service = service;
    }

    @Override
    public void run() {
        TrafficFloatCarService.getHandler(service).sendEmptyMessage(9);
    }

}
