/*
 * Checks that CsvConverter's writer and reader undo each other. roundTrip writes a value of a
 * given reflective Type to a string and parses it back with the same Type. One test covers a DTO
 * holding a Date and a nested list whose text contains a tab. The other covers a list of lists
 * with empty strings, whose generic Type is read from the public field listOfLists because such a
 * type has no class literal.
 */
package jp.co.velsalio.tcpapps.logic.csv;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto;

import org.junit.Test;

/** The conversion that every server call rests on: what one side writes, the other reads back. */
public class CsvConverterTest {
    private final CsvConverter converter = new CsvConverter();

    /**
     * The writer is closed before reading, so everything written has reached the StringWriter.
     */
    private Object roundTrip(Type type, Object value) throws Exception {
        StringWriter out = new StringWriter();
        try (PrintWriter writer = new PrintWriter(out)) {
            converter.objectToString(writer, type, value);
        }
        return converter.stringToObject(new BufferedReader(new StringReader(out.toString())), type);
    }

    @Test
    public void dtoWithDateAndListComesBack() throws Exception {
        SelectPlotStationOutDto dto = new SelectPlotStationOutDto();
        // Date equality compares milliseconds, so any precision lost in the written form fails the
        // first assertion.
        Date date = new Date(1_700_000_000_000L);
        dto.setGetInfoDate(date);
        PlotStationInfoDto station = new PlotStationInfoDto();
        station.setStationCd("ST001");
        // A tab inside a value must come back unchanged.
        station.setStationNm("Station\tone");
        dto.setStationInfoList(Arrays.asList(station));

        SelectPlotStationOutDto back = (SelectPlotStationOutDto) roundTrip(SelectPlotStationOutDto.class, dto);

        assertEquals(date, back.getGetInfoDate());
        assertEquals(1, back.getStationInfoList().size());
        assertEquals("ST001", back.getStationInfoList().get(0).getStationCd());
        assertEquals("Station\tone", back.getStationInfoList().get(0).getStationNm());
    }

    /**
     * Public only so getField can read its generic type; it is never assigned.
     */
    public List<List<String>> listOfLists;

    @Test
    public void listOfListsKeepsEmptyColumns() throws Exception {
        Type type = CsvConverterTest.class.getField("listOfLists").getGenericType();
        // Empty strings at the start, middle and end of rows must come back empty, with no dropped
        // or shifted columns.
        List<List<String>> rows = Arrays.asList(Arrays.asList("a", "", "c"), Arrays.asList("", "e", ""));

        assertEquals(rows, roundTrip(type, rows));
    }
}
