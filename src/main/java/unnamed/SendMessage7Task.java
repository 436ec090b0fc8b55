package unnamed;

import com.tallevo.trafficevaluate.service.TrafficFloatCarService;

public final class SendMessage7Task implements Runnable {

    final TrafficFloatCarService activity;

    public SendMessage7Task(TrafficFloatCarService activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TrafficFloatCarService.getHandler(activity).sendEmptyMessage(7);
    }
}
