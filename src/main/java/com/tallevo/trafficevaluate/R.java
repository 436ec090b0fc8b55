package com.tallevo.trafficevaluate;

public final class R {
}
