/*
 * Runnable that sends an empty message with code 7 to the service's handler; TrafficDataHandler
 * maps code 7 to broadcast type 4.
 */
package unnamed;

import com.tallevo.trafficevaluate.service.TrafficFloatCarService;

public final class SendMessage7Task implements Runnable {

    final TrafficFloatCarService service;

    public SendMessage7Task(TrafficFloatCarService service) {
        this.service = service;
    }

    @Override
    public void run() {
        TrafficFloatCarService.getHandler(service).sendEmptyMessage(7);
    }
}
