package me.torrilix.merchant;

public final class R {
    public static final class drawable {
        public static int hero_front=0x7f08006e;
        public static int ic_launcher_background=0x7f080075;
        public static int ic_launcher_foreground=0x7f080076;
        public static int ic_notification=0x7f080077;
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f0d0000;
    }
    public static final class xml {
        public static int file_paths=0x7f120000;
    }
}
