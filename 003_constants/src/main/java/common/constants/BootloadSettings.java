/*
 * Supplies flash start addresses for each device type. Five private static addresses are the
 * shared state; each nested class implements FlashSettings by returning one of them, and a public
 * static instance of each class lets callers reach the addresses without constructing anything.
 * All eight classes return the same application start address, and all but Mig2can return the same
 * safety address. Mig2can returns its own safety address and adds a parameters address, while Mio
 * keeps the shared safety address and adds a second one of its own.
 */
package common.constants;

public class BootloadSettings {

    /**
     * Common view over every device class, so calling code can ask any of them for the application
     * and safety start addresses without knowing which device it holds.
     */
    interface FlashSettings {

        int getApplicationStartAdress();

        int getSafetyStartAdress();
    }

    private static int applicationStartAdress = 0x08004000;
    /**
     * Mig2can's parameters area starts 0x1000 below its own safety area at 0x0801E000.
     */
    private static int mig2canParametersStartAdress = 0x0801D000;
    private static int safetyStartAdress = 0x0803E000;
    /**
     * Reachable only through Mio.getMioSafetyStartAdress; Mio.getSafetyStartAdress still returns
     * the shared safety address, so callers pick the one they need.
     */
    private static int mioSafetyStartAdress = 0x0803C000;
    private static int mig2canSafetyStartAdress = 0x0801E000;

    /**
     * The nested classes hold no fields, so these instances differ only in which addresses their
     * getters return.
     */
    public static Qpm qpm = new Qpm();
    public static Ss9 ss9 = new Ss9();
    public static Qcm2 qcm2 = new Qcm2();
    public static Qlm qlm = new Qlm();
    public static U2c u2c = new U2c();
    public static A2u a2u = new A2u();
    public static Mig2can mig2can = new Mig2can();
    public static Mio mio = new Mio();

    public static class Mio implements FlashSettings {

        @Override
        public int getApplicationStartAdress() {
            return applicationStartAdress;
        }

        @Override
        public int getSafetyStartAdress() {
            return safetyStartAdress;
        }

        public int getMioSafetyStartAdress() {
            return mioSafetyStartAdress;
        }
    }

    public static class Mig2can implements FlashSettings {

        public int getParametersStartAdress() {
            return mig2canParametersStartAdress;
        }

        @Override
        public int getApplicationStartAdress() {
            return applicationStartAdress;
        }

        @Override
        public int getSafetyStartAdress() {
            return mig2canSafetyStartAdress;
        }

    }

    public static class A2u implements FlashSettings {

        @Override
        public int getApplicationStartAdress() {
            return applicationStartAdress;
        }

        @Override
        public int getSafetyStartAdress() {
            return safetyStartAdress;
        }

    }

    public static class U2c implements FlashSettings {

        @Override
        public int getApplicationStartAdress() {
            return applicationStartAdress;
        }

        @Override
        public int getSafetyStartAdress() {
            return safetyStartAdress;
        }
    }

    public static class Qpm implements FlashSettings {

        @Override
        public int getApplicationStartAdress() {
            return applicationStartAdress;
        }

        @Override
        public int getSafetyStartAdress() {
            return safetyStartAdress;
        }
    }

    public static class Ss9 implements FlashSettings {

        @Override
        public int getApplicationStartAdress() {
            return applicationStartAdress;
        }

        @Override
        public int getSafetyStartAdress() {
            return safetyStartAdress;
        }
    }

    public static class Qcm2 implements FlashSettings {

        @Override
        public int getApplicationStartAdress() {
            return applicationStartAdress;
        }

        @Override
        public int getSafetyStartAdress() {
            return safetyStartAdress;
        }
    }

    public static class Qlm implements FlashSettings {

        @Override
        public int getApplicationStartAdress() {
            return applicationStartAdress;
        }

        @Override
        public int getSafetyStartAdress() {
            return safetyStartAdress;
        }
    }
}
