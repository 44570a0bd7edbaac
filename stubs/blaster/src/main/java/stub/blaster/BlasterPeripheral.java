/*
 * Stand-in for the Bluetooth blaster controller (a device, not rebuilt), for running and testing
 * the app on Robolectric. It plays a V1 or a V2 blaster through Robolectric's Bluetooth shadows:
 * it advertises its name and service UUID to every running LE scan, accepts bonding, serves its
 * GATT service (V1: the UART service; V2: RX/TX, IMU and buttons/sticks) on each connection the
 * app opens, and answers the commands the app writes with notifications, keeping what the app
 * sets (bindings, sensitivity, brightness, haptics, profile) so that it reports it back. Reset to
 * DFU makes it drop the connection and advertise as "DfuBlaster", where DfuTarget takes the
 * firmware. It has no radio, sensors or firmware of its own.
 */
package stub.blaster;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import android.os.SystemClock;
import com.brivator.arkade.utils.constants.BlasterV1Constants;
import com.brivator.arkade.utils.constants.BlasterV2Constants;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiConsumer;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

public final class BlasterPeripheral {
    private static final byte OK = (byte) 0x80;
    private static final UUID CCCD = BlasterV2Constants.CLIENT_CHARACTERISTIC_CONFIG;

    public final int version;
    public final String address;
    public final String name;

    // What the blaster holds; the app's writes change it and its replies report it.
    public byte[] firmware = {2, 0, 3};
    public byte[] bindings = new byte[18];
    public byte[] secondaryBindings = new byte[18];
    public byte[] sensitivity = {100, 10, 20, 50, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0};
    public byte[] brightness = {50, 50};
    public boolean haptic = true;
    public int activeProfileIndex = 0;
    public byte[] profile = {0};
    public int streamState = 0;
    public int saves = 0;
    /** The result the next calibration ends with: true success, false failure, null no answer at all. */
    public Boolean calibrationResult = true;
    public final List<byte[]> received = new CopyOnWriteArrayList<>();

    // Once turned off, whatever the app still writes goes unanswered.
    private final ScheduledExecutorService radio = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "blaster-stand-in");
        t.setDaemon(true);
        return t;
    }, new ThreadPoolExecutor.DiscardPolicy());
    private final BluetoothDevice device;
    private volatile BluetoothGatt gatt;
    private volatile boolean advertising;
    private volatile long calibrationEnd;
    private volatile DfuTarget dfu;

    private BlasterPeripheral(int version, String address, String name) {
        this.version = version;
        this.address = address;
        this.name = name;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /** A V1 blaster (UART service) or a V2 blaster, powered on and advertising. */
    public static BlasterPeripheral start(int version, String address) {
        BlasterPeripheral blaster = new BlasterPeripheral(version, address, version == 1 ? "ArkadeBlaster" : "Blaster-" + address.substring(12, 14) + address.substring(15));
        if (version == 1) blaster.firmware = new byte[] {3};
        shadowOf(blaster.device).setName(blaster.name);
        shadowOf(blaster.device).setCreatedBond(true);
        shadowOf(blaster.device).setGattConnectionInterceptor(blaster::onNewGattConnection);
        blaster.advertising = true;
        blaster.radio.scheduleWithFixedDelay(blaster::advertise, 0, 300, TimeUnit.MILLISECONDS);
        return blaster;
    }

    /** Turned off: no more advertising, answers or connections. */
    public void stop() {
        advertising = false;
        BluetoothGatt g = gatt;
        if (g != null) shadowOf(g).notifyDisconnection(address);
        radio.shutdownNow();
        if (dfu != null) dfu.stop();
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** The user presses the logo button (V2): unsolicited 0x71. */
    public void pressLogoButton() {
        radio.execute(() -> notifyApp(BlasterV2Constants.RX_TX_UUID, new byte[] {0x71}));
    }

    /** The blaster asks the app to read its state again (V2): unsolicited 0x70. */
    public void askToResync() {
        radio.execute(() -> notifyApp(BlasterV2Constants.RX_TX_UUID, new byte[] {0x70}));
    }

    /** The blaster moves (V2): an IMU frame. */
    public void sendImu(byte[] frame) {
        radio.execute(() -> notifyApp(BlasterV2Constants.IMU_UUID, frame));
    }

    /** The user moves the sticks or presses buttons (V2): a buttons/sticks frame. */
    public void sendButtons(byte[] frame) {
        radio.execute(() -> notifyApp(BlasterV2Constants.BUTTONS_STICKS_UUID, frame));
    }

    /** The DFU bootloader that took over after reset to DFU, or null. */
    public DfuTarget dfuTarget() {
        return dfu;
    }

    // ---- advertising and bonding

    private void advertise() {
        if (!advertising) return;
        String advertisedName = dfu != null ? DfuTarget.NAME : name;
        BluetoothDevice advertised = dfu != null ? dfu.device : device;
        UUID service = dfu != null ? DfuTarget.SERVICE_UUID : version == 1 ? BlasterV1Constants.UART_UUID : BlasterV2Constants.SERVICE_UUID;
        ScanResult result = new ScanResult(advertised, scanRecord(advertisedName, service), -50, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        List<ScanCallback> callbacks;
        try {
            callbacks = new ArrayList<>(scanner.getScanCallbacks());
        } catch (ConcurrentModificationException e) {
            return; // a scan started or stopped just now; the next round reaches it
        }
        // Every running scan gets every result, with a fixed RSSI of -50, whatever ScanFilters it
        // was started with. On Android the scanner applies the scan's filters and reports the RSSI
        // it measured.
        for (ScanCallback callback : callbacks) callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
    }

    /** The advertising data: flags, complete local name and the complete list of 128-bit service UUIDs. */
    private static ScanRecord scanRecord(String name, UUID service) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
        out.write(17);
        out.write(0x07);
        out.write(uuid.array(), 0, 16);
        return ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, out.toByteArray()));
    }

    /** A bonded blaster is among the phone's bonded devices; an unbonded one is not. */
    private void updateBondedDevices() {
        ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
        Set<BluetoothDevice> bonded = new HashSet<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) bonded.add(device); else bonded.remove(device);
        adapter.setBondedDevices(bonded);
    }

    // ---- GATT

    private void onNewGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = version == 1
                ? service(BlasterV1Constants.UART_UUID, new UUID[] {BlasterV1Constants.TX_UUID}, new UUID[] {BlasterV1Constants.RX_UUID})
                : service(BlasterV2Constants.SERVICE_UUID, new UUID[] {BlasterV2Constants.RX_TX_UUID},
                        new UUID[] {BlasterV2Constants.RX_TX_UUID, BlasterV2Constants.IMU_UUID, BlasterV2Constants.BUTTONS_STICKS_UUID});
        shadow.addDiscoverableService(service);
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) shadow.allowCharacteristicNotification(c);
        BluetoothGattCallback appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Link(appCallback, radio, this::onWrite, () -> radio.execute(this::updateBondedDevices)));
        gatt = newGatt;
        shadowOf(device).setCreatedBond(true);
        updateBondedDevices();
        // The link comes up a moment later, as a radio's would, after connectGatt has returned.
        radio.schedule(() -> {
            if (advertising && dfu == null && gatt == newGatt) shadow.notifyConnection(address);
        }, 100, TimeUnit.MILLISECONDS);
    }

    /** One service; a characteristic in both lists is written and notifies; every notifying one has a CCCD. */
    static BluetoothGattService service(UUID uuid, UUID[] writable, UUID[] notifying) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        Set<UUID> all = new LinkedHashSet<>(Arrays.asList(writable));
        all.addAll(Arrays.asList(notifying));
        for (UUID u : all) {
            boolean writes = Arrays.asList(writable).contains(u);
            boolean notifies = Arrays.asList(notifying).contains(u);
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(u,
                    (writes ? BluetoothGattCharacteristic.PROPERTY_WRITE : 0) | (notifies ? BluetoothGattCharacteristic.PROPERTY_NOTIFY : 0),
                    writes ? BluetoothGattCharacteristic.PERMISSION_WRITE : 0);
            if (notifies) c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
        return service;
    }

    /**
     * Between the app's callback and the shadow: passes every event on once, and hands each write
     * the app makes (characteristic, bytes) to the device, after the write has completed.
     */
    static final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final ScheduledExecutorService radio;
        private final BiConsumer<UUID, byte[]> device;
        private final Runnable onDisconnected;
        private int state = BluetoothProfile.STATE_DISCONNECTED;

        Link(BluetoothGattCallback app, ScheduledExecutorService radio, BiConsumer<UUID, byte[]> device, Runnable onDisconnected) {
            this.app = app;
            this.radio = radio;
            this.device = device;
            this.onDisconnected = onDisconnected;
        }

        @Override public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == state) return; // the link changes state once; a second disconnect() finds it down
            state = newState;
            if (newState == BluetoothProfile.STATE_DISCONNECTED) onDisconnected.run();
            app.onConnectionStateChange(g, status, newState);
        }

        @Override public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        /** The device confirms a descriptor write a moment after it was made, on its radio's thread. */
        @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            radio.schedule(() -> app.onDescriptorWrite(g, descriptor, status), 10, TimeUnit.MILLISECONDS);
        }

        @Override public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            app.onCharacteristicChanged(g, characteristic);
        }

        @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            device.accept(characteristic.getUuid(), value);
        }
    }

    /** A command written to the blaster is answered from its radio thread a moment later. */
    private void onWrite(UUID characteristic, byte[] command) {
        received.add(command);
        radio.schedule(() -> answer(command), 20, TimeUnit.MILLISECONDS);
    }

    private void notifyApp(UUID characteristic, byte[] value) {
        notify(gatt, characteristic, value);
    }

    /** Each notification carries its own characteristic object, so a write the app makes meanwhile cannot change it. */
    static void notify(BluetoothGatt g, UUID characteristic, byte[] value) {
        if (g == null || !shadowOf(g).isConnected()) return;
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(characteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        c.setValue(value);
        shadowOf(g).getGattCallback().onCharacteristicChanged(g, c);
    }

    private void reply(byte... value) {
        notifyApp(version == 1 ? BlasterV1Constants.RX_UUID : BlasterV2Constants.RX_TX_UUID, value);
    }

    static byte[] concat(byte[] head, byte[] tail) {
        byte[] all = Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }

    private void answer(byte[] c) {
        if (version == 1) answerV1(c); else answerV2(c);
    }

    /** V1: commands 'B' 0 type; replies 'B' 0 type ..., or 0x82 for a failed calibration. */
    private void answerV1(byte[] c) {
        if (c.length < 3 || c[0] != 0x42) return;
        switch (c[2]) {
            case 1: reply((byte) 0x42, (byte) 0, (byte) 1, (byte) 0, (byte) 0, firmware[0]); break;
            case 4: calibrate(() -> reply((byte) 0x42, (byte) 0, (byte) 4), () -> reply((byte) 0x82)); break;
            case 5: resetToDfu(); break;
            default: break;
        }
    }

    private void calibrate(Runnable success, Runnable failure) {
        Boolean result = calibrationResult;
        calibrationEnd = System.currentTimeMillis() + 2000;
        if (result != null) radio.schedule(result ? success : failure, 2000, TimeUnit.MILLISECONDS);
    }

    private void answerV2(byte[] c) {
        byte op = c[0];
        byte[] payload = Arrays.copyOfRange(c, 1, c.length);
        switch (op) {
            case 0x01: reply(concat(new byte[] {op, OK}, firmware)); break;
            case 0x08: reply(concat(new byte[] {op, OK}, profile)); break;
            case 0x09: saves++; break;
            case 0x0E: reply(concat(new byte[] {op, OK}, bindings)); break;
            case 0x0F: bindings = payload; break;
            case 0x10: reply(concat(new byte[] {op, OK}, sensitivity)); break;
            case 0x11: sensitivity = payload; break;
            case 0x12: reply(concat(new byte[] {op, OK}, brightness)); break;
            case 0x13: brightness = payload; break;
            case 0x14: streamState = payload[0]; break;
            case 0x15: reply(op, OK, (byte) (haptic ? 1 : 0)); break;
            case 0x16: haptic = payload[0] == 1; break;
            case 0x1A: calibrate(() -> { }, () -> { }); break;
            case 0x1B: {
                boolean running = calibrationResult == null || System.currentTimeMillis() < calibrationEnd;
                reply(op, OK, (byte) (running ? 1 : 0), (byte) (Boolean.TRUE.equals(calibrationResult) ? 1 : 0));
                break;
            }
            case 0x1C: reply(concat(new byte[] {op, OK}, secondaryBindings)); break;
            case 0x1D: secondaryBindings = payload; break;
            case 0x1E: profile = payload; break;
            case 0x30: reply(op, OK, (byte) activeProfileIndex); break;
            case 0x31: activeProfileIndex = payload[0]; break;
            case 0x40: resetToDfu(); break;
            default: break;
        }
    }

    /** The blaster restarts into its bootloader: the link drops and the bootloader advertises. */
    private void resetToDfu() {
        BluetoothGatt g = gatt;
        dfu = new DfuTarget(this);
        if (g != null) shadowOf(g).notifyDisconnection(address);
    }

    /** The bootloader finished: the blaster runs the new firmware and advertises as before. */
    void restartWith(byte[] newFirmware) {
        firmware = newFirmware;
        dfu = null;
        gatt = null;
    }
}
