package dev.renravex.nordicdfu;

public final class R {

    private R() {
    }

}
