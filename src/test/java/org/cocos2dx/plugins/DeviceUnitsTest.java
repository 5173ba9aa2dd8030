/*
 * Runs the activity under Robolectric and checks the DeviceUnits plug-in calls: going home,
 * exiting, buying by key or by table index, and reading the signing certificate. Billing and the
 * selected table row are static, so each test restores what it changes.
 */
package org.cocos2dx.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.util.Base64;

import com.panda.game.Panda;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import billing.OfflineBilling;

@RunWith(RobolectricTestRunner.class)
public class DeviceUnitsTest{
	// A self-signed EC certificate: CN=Panda, serial 4242.
	private static final byte[] CERT=Base64.decode("MIIBZDCCAQugAwIBAgICEJIwCgYIKoZIzj0EAwIwEDEOMAwGA1UEAwwFUGFuZGEwIBcNMjYxMjE3MjM0MDI2WhgPMjEyNjExMjMyMzQwMjZaMBAxDjAMBgNVBAMMBVBhbmRhMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAExcF3Q38c7A3nxmAUzWZWoOmWevpOIgoW6zvGBzO+tZQo+nlfs4XzjhOU63gTyRzE5D7CqFBtT4KPWRM/clxHIKNTMFEwHQYDVR0OBBYEFD8nc7Vsuk6xwNJSFCUybJkbdCXeMB8GA1UdIwQYMBaAFD8nc7Vsuk6xwNJSFCUybJkbdCXeMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDRwAwRAIgK4N1GXC/W+OmYqFSXpRgabT6gt86gm5RLNpVUCiFPq8CIDV+aqa5SPBYhCTMIq88DhM7ikj5fueGKRKQAc8M/mLF",Base64.DEFAULT);

	private Panda panda;

	@Before
	public void start(){
		// setup() runs onCreate, which stores the activity in _SINS for payOffLine to pass to
		// billing.
		panda=Robolectric.buildActivity(Panda.class).setup().get();
	}

	@After
	public void unpaid(){
		// The paid flag is static and would otherwise leak into the next test.
		OfflineBilling.setPaid(false);
	}

	@Test
	public void startsAndGoesToBackground(){
		DeviceUnits.callAppToBack("");
		Intent home=shadowOf(panda).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN,home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// The flags must equal exactly NEW_TASK, not merely include it.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK,home.getFlags());
	}

	@Test
	public void exitsOnTheUiThread(){
		DeviceUnits.openexit("");
		// Runs the posted exit task; the test passes if nothing throws.
		shadowOf(panda.getMainLooper()).idle();
	}

	@Test
	public void buysByKey(){
		DeviceUnits.openpayById("10");
		assertEquals("007",OfflineBilling.getCharged());
		DeviceUnits.openpayById("9");
		// Key "9" charges an empty product id.
		assertEquals("",OfflineBilling.getCharged());
		DeviceUnits.openpayById("3");
		assertEquals("005",OfflineBilling.getCharged());
		// Unpaid results log nothing under BWXM.
		assertTrue(ShadowLog.getLogsForTag("BWXM").isEmpty());
		OfflineBilling.setPaid(true);
		DeviceUnits.openpayById("3");
		// From the main thread, runOnUiThread runs the callback at once, so the log exists without
		// idling the looper.
		assertEquals("val:3",ShadowLog.getLogsForTag("BWXM").get(0).msg);
	}

	@Test
	public void buysByNumber(){
		DeviceUnits.setArrId(0);
		DeviceUnits.openpayById(4);
		assertEquals("51332742",OfflineBilling.getCharged());
		DeviceUnits.openpayById(10);
		assertEquals("51332745",OfflineBilling.getCharged());
		DeviceUnits.openpayById(12);
		// Index 12 leaves the id charged for index 10 in place.
		assertEquals("51332745",OfflineBilling.getCharged());
		DeviceUnits.setArrId(1);
		try{
			DeviceUnits.openpayById(4);
			throw new AssertionError("row 1 is not in the table");
		}catch(ArrayIndexOutOfBoundsException e){
			// Restores row 0 because the selected row is static and shared with other tests.
			DeviceUnits.setArrId(0);
		}
	}

	@Test
	public void readsTheSigningCertificate(){
		// Installs the certificate as the package signature that getSign reads.
		shadowOf(panda.getPackageManager()).getInternalMutablePackageInfo(panda.getPackageName()).signatures=new Signature[]{new Signature(CERT)};
		// MD5 48 0c bc ..: the byte 0c is written without its leading zero.
		assertEquals("48cbc35653787d353d0de50d868d194",DeviceUnits.getSign(panda));
		assertTrue(DeviceUnits.getPublicKey(CERT).contains("P-256"));
		DeviceUnits.parseSignature(CERT);
		assertEquals("4242",ShadowLog.getLogsForTag("signNumber:").get(0).msg);
		assertEquals("CN=Panda",ShadowLog.getLogsForTag("subjectDN:").get(0).msg);
	}

	@Test
	public void reportsBytesThatAreNoCertificate(){
		byte[] junk={1,2,3};
		assertNull(DeviceUnits.getPublicKey(junk));
		DeviceUnits.parseSignature(junk);
		// Bytes that do not parse as a certificate give no public key and no signName: log, and
		// nothing throws.
		assertTrue(ShadowLog.getLogsForTag("signName:").isEmpty());
	}
}
