package util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The resident ID rule that the real-name form checks before it submits. */
public class IdCardUtilTest {

    @Test
    public void acceptsAValidNumber() {
        // 0 means the number is correct. A lowercase x in the last place is accepted like X.
        assertEquals(0, new IdCardUtil("11010519491231002X").isCorrect());
        assertEquals(0, new IdCardUtil("11010519491231002x").isCorrect());
    }

    @Test
    public void refusesAWrongCheckDigit() {
        // Only the last character differs from the valid number, so only the check digit fails.
        assertNotEquals(0, new IdCardUtil("110105194912310021").isCorrect());
    }

    @Test
    public void refusesAWrongLengthOrBirthDate() {
        // 17 characters, one short.
        assertNotEquals(0, new IdCardUtil("11010519491231002").isCorrect());
        // Month 13 is not a valid birth date.
        assertNotEquals(0, new IdCardUtil("110105194913310025").isCorrect());
    }
}
