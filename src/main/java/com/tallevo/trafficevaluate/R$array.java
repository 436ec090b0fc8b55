package com.tallevo.trafficevaluate;

public final class R$array {
    /**
     * Type byte 0x0d marks array resources; these four are entries 0 through 3.
     */
    public static final int province_name = 0x7f0d0000;
    public static final int car_type = 0x7f0d0001;
    public static final int providers = 0x7f0d0002;
    public static final int provider_number = 0x7f0d0003;
}
