package app.core;

/** The map engines that MapFactory can create. */
public enum MapProvider {
    BaiDu
}
