// Stand-in for the Baidu map SDK v2 Overlay: the common type of the layers a MapView holds.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
