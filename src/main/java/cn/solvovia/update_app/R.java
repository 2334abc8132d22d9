package cn.solvovia.update_app;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int update_path = 2131755010;

        private xml() {
        }
    }
}
