/*
 * Part of the blaster stand-in (see BlasterPeripheral): the blaster's bootloader after a reset to
 * DFU. It advertises as "DfuBlaster" at the blaster's address + 1 and serves the Secure DFU
 * service (control point and packet characteristics) to the Nordic DFU library: it takes the
 * init packet and the firmware image object by object, answers select, create, checksum and
 * execute with the CRC-32 of what it received, and when the image's CRC-32 matches the one in the
 * init packet (the backend stand-in's package layout: version at bytes 5..7, CRC-32 at 10..13)
 * it restarts the blaster with that version. Nothing is flashed.
 */
package stub.blaster;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import org.robolectric.shadows.ShadowBluetoothGatt;

public final class DfuTarget {
    static final String NAME = "DfuBlaster";
    static final UUID SERVICE_UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    static final UUID CONTROL_POINT = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    static final UUID PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");
    private static final int MAX_OBJECT_SIZE = 4096;
    private static final byte RESPONSE = 0x60, SUCCESS = 0x01, OP_NOT_SUPPORTED = 0x02;

    final BluetoothDevice device;
    private final BlasterPeripheral blaster;
    // Once turned off, whatever the app still writes goes unanswered.
    private final ScheduledExecutorService radio = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "blaster-dfu-stand-in");
        t.setDaemon(true);
        return t;
    }, new ThreadPoolExecutor.DiscardPolicy());
    // Index 1: the init packet (command object), 2: the firmware image (data objects).
    private final ByteArrayOutputStream[] received = {null, new ByteArrayOutputStream(), new ByteArrayOutputStream()};
    private final int[] executed = new int[3];
    private int objectType = 1;
    private int packetsPerNotification;
    private int packetsSinceNotification;
    private volatile BluetoothGatt gatt;

    DfuTarget(BlasterPeripheral blaster) {
        this.blaster = blaster;
        String last = blaster.address.substring(15);
        String address = blaster.address.substring(0, 15) + String.format(Locale.ROOT, "%02X", (Integer.parseInt(last, 16) + 1) & 0xFF);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    void stop() {
        radio.shutdownNow();
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = BlasterPeripheral.service(SERVICE_UUID, new UUID[] {CONTROL_POINT, PACKET}, new UUID[] {CONTROL_POINT});
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(service.getCharacteristic(CONTROL_POINT));
        shadow.setGattCallback(new BlasterPeripheral.Link(shadow.getGattCallback(), radio, this::onWrite, () -> { }));
        gatt = newGatt;
        radio.schedule(() -> shadow.notifyConnection(device.getAddress()), 100, TimeUnit.MILLISECONDS);
    }

    /** Packets are taken in the order written; control point requests are answered a moment later. */
    private synchronized void onWrite(UUID characteristic, byte[] value) {
        if (PACKET.equals(characteristic)) {
            received[objectType].write(value, 0, value.length);
            if (packetsPerNotification > 0 && ++packetsSinceNotification == packetsPerNotification) {
                packetsSinceNotification = 0;
                byte[] checksum = checksum(objectType);
                radio.execute(() -> notifyApp(BlasterPeripheral.concat(new byte[] {RESPONSE, 0x03, SUCCESS}, checksum)));
            }
        } else if (CONTROL_POINT.equals(characteristic)) {
            byte[] answer = controlPoint(value);
            radio.schedule(() -> notifyApp(answer), 20, TimeUnit.MILLISECONDS);
        }
    }

    private byte[] controlPoint(byte[] request) {
        byte op = request[0];
        byte[] ok = {RESPONSE, op, SUCCESS};
        ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
        switch (op) {
            case 0x01: { // create an object of a type and size: what was not executed is dropped
                objectType = request[1];
                byte[] kept = Arrays.copyOf(received[objectType].toByteArray(), executed[objectType]);
                received[objectType].reset();
                received[objectType].write(kept, 0, kept.length);
                packetsSinceNotification = 0;
                return ok;
            }
            case 0x02: // packet receipt notifications every n packets
                packetsPerNotification = in.getShort(1) & 0xFFFF;
                return ok;
            case 0x03: // checksum of what was received
                return BlasterPeripheral.concat(ok, checksum(objectType));
            // Execute always answers success. Executing the command object checks nothing in the
            // init packet here, where a Secure DFU bootloader validates the init packet at that
            // step.
            case 0x04: // execute the current object
                executed[objectType] = received[objectType].size();
                if (objectType == 2) checkImage();
                return ok;
            case 0x06: { // select an object type: maximum size, offset and checksum
                objectType = request[1];
                byte[] max = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(MAX_OBJECT_SIZE).array();
                return BlasterPeripheral.concat(BlasterPeripheral.concat(ok, max), checksum(objectType));
            }
            default:
                return new byte[] {RESPONSE, op, OP_NOT_SUPPORTED};
        }
    }

    /** Offset and CRC-32 of the bytes of one object type received so far, little-endian. */
    private byte[] checksum(int type) {
        byte[] bytes = received[type].toByteArray();
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(bytes.length).putInt((int) crc.getValue()).array();
    }

    /** A complete image matches the CRC-32 of the init packet: the blaster restarts with the new version. */
    private void checkImage() {
        byte[] init = received[1].toByteArray();
        if (init.length < 14) return;
        CRC32 crc = new CRC32();
        crc.update(received[2].toByteArray());
        if ((int) crc.getValue() != ByteBuffer.wrap(init, 10, 4).getInt()) return;
        blaster.restartWith(blaster.version == 1 ? new byte[] {init[5]} : Arrays.copyOfRange(init, 5, 8));
        radio.schedule(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()), 100, TimeUnit.MILLISECONDS);
    }

    private void notifyApp(byte[] value) {
        BlasterPeripheral.notify(gatt, CONTROL_POINT, value);
    }
}
