package unnamed;

import com.tallevo.trafficevaluate.service.TrafficFloatCarService;

public final class SendMessage9Task implements Runnable {

    final TrafficFloatCarService activity;

    public SendMessage9Task(TrafficFloatCarService activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TrafficFloatCarService.getHandler(activity).sendEmptyMessage(9);
    }

}
