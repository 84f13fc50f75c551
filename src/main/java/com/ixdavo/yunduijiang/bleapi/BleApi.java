/*
 * Runs one Bluetooth unlock at a time. unlock keys the given locks by normalized MAC and starts an
 * LE scan. found picks the first listed lock seen and opens a GATT connection, and the GATT
 * callbacks then discover services and write the command. mBusy, mTarget, mGatt and mScanCallback
 * describe that single attempt; finish tears all of it down and reports the result, doing nothing
 * if no attempt is running. Without a prior call to start, mAdapter is null and unlock reports -2.
 */
package com.ixdavo.yunduijiang.bleapi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Bluetooth door unlock: scans (Android's LE scanner) for the locks whose MACs are given, connects
 * to the first one seen by GATT and writes the unlock command.
 *
 * The lock is a device; this class assumes it offers the GATT service
 * 0000fff0-0000-1000-8000-00805f9b34fb with the write characteristic
 * 0000fff2-0000-1000-8000-00805f9b34fb, takes the 6-byte command
 * {0xA5, build, unit, room high byte, room low byte, sum of the five bytes & 0xFF}
 * and opens when it acknowledges the write (GATT_SUCCESS).
 *
 * onGattResult is called on the main thread: 0 opened, 1 connecting, -1 no listed lock seen within
 * 5 s, -2 Bluetooth unavailable or off, -3 connection lost or write refused, -4 the lock's GATT
 * server lacks the service (GATT server error), -5 no answer within 10 s of connecting.
 */
public abstract class BleApi {
    private static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * This is the scan window in ms. When it ends, finish(-1) runs unless a listed lock was seen
     * first.
     */
    private static final long SCAN_TIMEOUT = 5000;
    /**
     * This is the time in ms from connectGatt to the write acknowledgement. When it runs out, the
     * result is finish(-5).
     */
    private static final long GATT_TIMEOUT = 10000;

    /**
     * Results and reposted GATT callbacks run on the main thread through this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private BluetoothAdapter mAdapter;
    private BluetoothLeScanner mScanner;
    private ScanCallback mScanCallback;
    private BluetoothGatt mGatt;
    /**
     * Listed locks are keyed by normalized MAC, so both MAC spellings match the upper-case,
     * colon-separated address that Android reports.
     */
    private final Map<String, BleDevice> mWanted = new HashMap<>();
    private BleDevice mTarget;
    /**
     * This is true from a started scan until finish. It blocks a second unlock and makes late
     * callbacks a no-op.
     */
    private boolean mBusy = false;

    /**
     * One lock: its MAC plus the building, unit and room numbers that go into the command. build
     * and unit are cut to their low byte, and room to its low two bytes.
     */
    public static class BleDevice {
        public String mac;
        public int build;
        public int unit;
        public int room;

        public BleDevice() {
        }
    }

    public BleApi() {
    }

    /**
     * This may be called twice per attempt: first with 1 when connecting, then with the final
     * code.
     */
    public abstract void onGattResult(int code);

    public void start(Context context) {
        // The application context outlives any activity passed in, and connectGatt later uses it.
        mContext = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing manager leaves mAdapter null, and every later unlock then reports -2.
        mAdapter = manager != null ? manager.getAdapter() : null;
    }

    /**
     * Returns false without reporting while an attempt is running, and false after reporting -2
     * when Bluetooth is unusable. It returns true once the scan and its timeout have started.
     */
    public boolean unlock(List<BleDevice> devices) {
        if (mBusy) {
            return false;
        }
        // LE scanning needs API 21. A null or empty list is also reported as -2, and mBusy stays
        // false so a retry is allowed.
        if (mAdapter == null || !mAdapter.isEnabled() || Build.VERSION.SDK_INT < 21
                || devices == null || devices.isEmpty()) {
            report(-2);
            return false;
        }
        mScanner = mAdapter.getBluetoothLeScanner();
        if (mScanner == null) {
            report(-2);
            return false;
        }
        // Entries without a MAC are skipped; if none remain, the scan still runs and ends with -1
        // at the timeout. When two entries share a normalized MAC, the later one is kept.
        mWanted.clear();
        for (BleDevice device : devices) {
            if (device.mac != null) {
                mWanted.put(normalize(device.mac), device);
            }
        }
        // mBusy is set before startScan so that found accepts results as soon as they arrive.
        mBusy = true;
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                found(result.getDevice());
            }

            @Override
            public void onScanFailed(int errorCode) {
                // A scan that fails ends the same way as a timeout, with -1.
                finish(-1);
            }
        };
        try {
            mScanner.startScan(mScanCallback);
        } catch (SecurityException e) {
            // The callback is cleared so that finish does not stop a scan that never started.
            // finish reports -2 because mBusy is already true.
            mScanCallback = null;
            finish(-2);
            return false;
        }
        mHandler.postDelayed(mScanTimeout, SCAN_TIMEOUT);
        return true;
    }

    private final Runnable mScanTimeout = new Runnable() {
        @Override
        public void run() {
            finish(-1);
        }
    };

    private final Runnable mGattTimeout = new Runnable() {
        @Override
        public void run() {
            finish(-5);
        }
    };

    private void found(BluetoothDevice device) {
        // Results that arrive after a target was chosen, or after finish, are dropped.
        if (!mBusy || mTarget != null || device == null) {
            return;
        }
        BleDevice wanted = mWanted.get(normalize(device.getAddress()));
        if (wanted == null) {
            return;
        }
        // The target is set before the scan stops, so any result still arriving is dropped by the
        // check above.
        mTarget = wanted;
        stopScan();
        mHandler.removeCallbacks(mScanTimeout);
        // This reports 1 before connecting; the final code comes later through finish.
        report(1);
        try {
            // autoConnect false asks for a direct connection now, instead of waiting for the
            // device to show up.
            mGatt = device.connectGatt(mContext, false, mGattCallback);
        } catch (SecurityException e) {
            finish(-2);
            return;
        }
        // A null handle means the connection could not be requested. finish(-3) also clears the
        // target.
        if (mGatt == null) {
            finish(-3);
            return;
        }
        mHandler.postDelayed(mGattTimeout, GATT_TIMEOUT);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Events from an older, already closed connection are ignored.
                    if (gatt != mGatt) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        // Discovery starts only once the device is connected; a false return means
                        // it could not start.
                        if (!gatt.discoverServices()) {
                            finish(-3);
                        }
                    } else {
                        // A failed connect or a disconnect during the attempt gives -3. A
                        // disconnect after finish(0) is ignored above, since mGatt is null by
                        // then.
                        finish(-3);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != mGatt) {
                        return;
                    }
                    // A failed discovery, a missing service and a missing characteristic all give
                    // -4.
                    BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? gatt.getService(SERVICE_UUID) : null;
                    BluetoothGattCharacteristic write = service != null ? service.getCharacteristic(WRITE_UUID) : null;
                    if (write == null) {
                        finish(-4);
                        return;
                    }
                    // mTarget is still set here, because finish is the only place that clears it.
                    write.setValue(command(mTarget));
                    // The default write type asks the lock for an acknowledgement, and
                    // onCharacteristicWrite waits for it.
                    write.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    if (!gatt.writeCharacteristic(write)) {
                        finish(-3);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt == mGatt) {
                        // Only the write acknowledgement decides the outcome: GATT_SUCCESS gives
                        // 0, and any other status gives -3.
                        finish(status == BluetoothGatt.GATT_SUCCESS ? 0 : -3);
                    }
                }
            });
        }
    };

    private void finish(int code) {
        // A second call does nothing, so timeouts and callbacks that race to end the same attempt
        // report only once.
        if (!mBusy) {
            return;
        }
        // Both timeouts are removed so that neither one fires into a later attempt.
        mHandler.removeCallbacks(mScanTimeout);
        mHandler.removeCallbacks(mGattTimeout);
        stopScan();
        if (mGatt != null) {
            try {
                mGatt.disconnect();
                mGatt.close();
            } catch (SecurityException e) {
                // already gone
            }
            // With mGatt cleared, any callback still coming from the closed connection fails the
            // identity check.
            mGatt = null;
        }
        mTarget = null;
        // report posts its work, so onGattResult runs after this state is cleared and may call
        // unlock again.
        mBusy = false;
        report(code);
    }

    private void stopScan() {
        if (mScanner != null && mScanCallback != null) {
            try {
                mScanner.stopScan(mScanCallback);
            } catch (RuntimeException e) {
                // Bluetooth turned off meanwhile
            }
        }
        // The callback is cleared even when stopScan throws, so a later finish does not try to
        // stop the scan again.
        mScanCallback = null;
    }

    /**
     * This always posts, even from the main thread, so the listener never runs inside unlock or
     * finish.
     */
    private void report(final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onGattResult(code);
            }
        });
    }

    private static byte[] command(BleDevice device) {
        byte[] cmd = new byte[6];
        cmd[0] = (byte) 0xA5;
        cmd[1] = (byte) device.build;
        cmd[2] = (byte) device.unit;
        // room is split big-endian into bytes 3 and 4; any higher bits are dropped.
        cmd[3] = (byte) (device.room >> 8);
        cmd[4] = (byte) device.room;
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            // & 0xFF reads each byte as 0 to 255, so 0xA5 adds 165 instead of -91.
            sum += cmd[i] & 0xFF;
        }
        // The checksum is the low byte of the sum. For example, build 3, unit 2 and room 1201
        // (0x04B1) give A5 03 02 04 B1, which sum to 351 (0x15F), so byte 5 is 0x5F.
        cmd[5] = (byte) sum;
        return cmd;
    }

    /** "aabbccddeeff" or "aa:bb:cc:dd:ee:ff" -> "AA:BB:CC:DD:EE:FF". */
    private static String normalize(String mac) {
        // Every non-hex character is stripped, so colon, dash or bare forms all work.
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.US);
        if (hex.length() != 12) {
            // Anything that is not 12 hex digits is only upper-cased, and then it matches only an
            // identical address.
            return mac.toUpperCase(Locale.US);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }
}
