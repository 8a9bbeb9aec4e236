#!/usr/bin/env python3
"""Writes src/main/assets/world_time.db, the prepackaged database of WorldTimeDatabase.

Table `cities` as room/table/CityTable.kt declares it; `timezone` is "(GMT+hh:mm) <zone id>" with the
zone's standard offset (what extractTimeOffset reads), `timezoneId` the Java zone id. The user_version
is the Room database version, so Room opens the copy without a migration.
Run from the repository root: python3 build/world_time.py
"""
import datetime, os, sqlite3, zoneinfo

CITIES = [  # (city, country, latitude, longitude, zone id)
    ("Abu Dhabi", "United Arab Emirates", "24.4539", "54.3773", "Asia/Dubai"),
    ("Accra", "Ghana", "5.6037", "-0.1870", "Africa/Accra"),
    ("Addis Ababa", "Ethiopia", "9.0300", "38.7400", "Africa/Addis_Ababa"),
    ("Adelaide", "Australia", "-34.9285", "138.6007", "Australia/Adelaide"),
    ("Amsterdam", "Netherlands", "52.3676", "4.9041", "Europe/Amsterdam"),
    ("Anchorage", "United States", "61.2181", "-149.9003", "America/Anchorage"),
    ("Athens", "Greece", "37.9838", "23.7275", "Europe/Athens"),
    ("Auckland", "New Zealand", "-36.8485", "174.7633", "Pacific/Auckland"),
    ("Baghdad", "Iraq", "33.3152", "44.3661", "Asia/Baghdad"),
    ("Bangkok", "Thailand", "13.7563", "100.5018", "Asia/Bangkok"),
    ("Barcelona", "Spain", "41.3874", "2.1686", "Europe/Madrid"),
    ("Beijing", "China", "39.9042", "116.4074", "Asia/Shanghai"),
    ("Berlin", "Germany", "52.5200", "13.4050", "Europe/Berlin"),
    ("Bogota", "Colombia", "4.7110", "-74.0721", "America/Bogota"),
    ("Brisbane", "Australia", "-27.4698", "153.0251", "Australia/Brisbane"),
    ("Brussels", "Belgium", "50.8503", "4.3517", "Europe/Brussels"),
    ("Bucharest", "Romania", "44.4268", "26.1025", "Europe/Bucharest"),
    ("Budapest", "Hungary", "47.4979", "19.0402", "Europe/Budapest"),
    ("Buenos Aires", "Argentina", "-34.6037", "-58.3816", "America/Argentina/Buenos_Aires"),
    ("Cairo", "Egypt", "30.0444", "31.2357", "Africa/Cairo"),
    ("Cape Town", "South Africa", "-33.9249", "18.4241", "Africa/Johannesburg"),
    ("Caracas", "Venezuela", "10.4806", "-66.9036", "America/Caracas"),
    ("Casablanca", "Morocco", "33.5731", "-7.5898", "Africa/Casablanca"),
    ("Chicago", "United States", "41.8781", "-87.6298", "America/Chicago"),
    ("Colombo", "Sri Lanka", "6.9271", "79.8612", "Asia/Colombo"),
    ("Copenhagen", "Denmark", "55.6761", "12.5683", "Europe/Copenhagen"),
    ("Dallas", "United States", "32.7767", "-96.7970", "America/Chicago"),
    ("Darwin", "Australia", "-12.4634", "130.8456", "Australia/Darwin"),
    ("Denver", "United States", "39.7392", "-104.9903", "America/Denver"),
    ("Dhaka", "Bangladesh", "23.8103", "90.4125", "Asia/Dhaka"),
    ("Doha", "Qatar", "25.2854", "51.5310", "Asia/Qatar"),
    ("Dubai", "United Arab Emirates", "25.2048", "55.2708", "Asia/Dubai"),
    ("Dublin", "Ireland", "53.3498", "-6.2603", "Europe/Dublin"),
    ("Hanoi", "Vietnam", "21.0278", "105.8342", "Asia/Ho_Chi_Minh"),
    ("Havana", "Cuba", "23.1136", "-82.3666", "America/Havana"),
    ("Helsinki", "Finland", "60.1699", "24.9384", "Europe/Helsinki"),
    ("Hong Kong", "China", "22.3193", "114.1694", "Asia/Hong_Kong"),
    ("Honolulu", "United States", "21.3069", "-157.8583", "Pacific/Honolulu"),
    ("Istanbul", "Turkey", "41.0082", "28.9784", "Europe/Istanbul"),
    ("Jakarta", "Indonesia", "-6.2088", "106.8456", "Asia/Jakarta"),
    ("Jerusalem", "Israel", "31.7683", "35.2137", "Asia/Jerusalem"),
    ("Johannesburg", "South Africa", "-26.2041", "28.0473", "Africa/Johannesburg"),
    ("Kabul", "Afghanistan", "34.5553", "69.2075", "Asia/Kabul"),
    ("Karachi", "Pakistan", "24.8607", "67.0011", "Asia/Karachi"),
    ("Kathmandu", "Nepal", "27.7172", "85.3240", "Asia/Kathmandu"),
    ("Kolkata", "India", "22.5726", "88.3639", "Asia/Kolkata"),
    ("Kuala Lumpur", "Malaysia", "3.1390", "101.6869", "Asia/Kuala_Lumpur"),
    ("Kuwait City", "Kuwait", "29.3759", "47.9774", "Asia/Kuwait"),
    ("Lagos", "Nigeria", "6.5244", "3.3792", "Africa/Lagos"),
    ("Lima", "Peru", "-12.0464", "-77.0428", "America/Lima"),
    ("Lisbon", "Portugal", "38.7223", "-9.1393", "Europe/Lisbon"),
    ("London", "United Kingdom", "51.5074", "-0.1278", "Europe/London"),
    ("Los Angeles", "United States", "34.0522", "-118.2437", "America/Los_Angeles"),
    ("Madrid", "Spain", "40.4168", "-3.7038", "Europe/Madrid"),
    ("Manila", "Philippines", "14.5995", "120.9842", "Asia/Manila"),
    ("Melbourne", "Australia", "-37.8136", "144.9631", "Australia/Melbourne"),
    ("Mexico City", "Mexico", "19.4326", "-99.1332", "America/Mexico_City"),
    ("Miami", "United States", "25.7617", "-80.1918", "America/New_York"),
    ("Montreal", "Canada", "45.5017", "-73.5673", "America/Toronto"),
    ("Moscow", "Russia", "55.7558", "37.6173", "Europe/Moscow"),
    ("Mumbai", "India", "19.0760", "72.8777", "Asia/Kolkata"),
    ("Nairobi", "Kenya", "-1.2921", "36.8219", "Africa/Nairobi"),
    ("New Delhi", "India", "28.6139", "77.2090", "Asia/Kolkata"),
    ("New York", "United States", "40.7128", "-74.0060", "America/New_York"),
    ("Oslo", "Norway", "59.9139", "10.7522", "Europe/Oslo"),
    ("Paris", "France", "48.8566", "2.3522", "Europe/Paris"),
    ("Perth", "Australia", "-31.9505", "115.8605", "Australia/Perth"),
    ("Phoenix", "United States", "33.4484", "-112.0740", "America/Phoenix"),
    ("Prague", "Czech Republic", "50.0755", "14.4378", "Europe/Prague"),
    ("Reykjavik", "Iceland", "64.1466", "-21.9426", "Atlantic/Reykjavik"),
    ("Riyadh", "Saudi Arabia", "24.7136", "46.6753", "Asia/Riyadh"),
    ("Rio de Janeiro", "Brazil", "-22.9068", "-43.1729", "America/Sao_Paulo"),
    ("Rome", "Italy", "41.9028", "12.4964", "Europe/Rome"),
    ("San Francisco", "United States", "37.7749", "-122.4194", "America/Los_Angeles"),
    ("Santiago", "Chile", "-33.4489", "-70.6693", "America/Santiago"),
    ("Sao Paulo", "Brazil", "-23.5505", "-46.6333", "America/Sao_Paulo"),
    ("Seoul", "South Korea", "37.5665", "126.9780", "Asia/Seoul"),
    ("Shanghai", "China", "31.2304", "121.4737", "Asia/Shanghai"),
    ("Singapore", "Singapore", "1.3521", "103.8198", "Asia/Singapore"),
    ("Stockholm", "Sweden", "59.3293", "18.0686", "Europe/Stockholm"),
    ("Sydney", "Australia", "-33.8688", "151.2093", "Australia/Sydney"),
    ("Taipei", "Taiwan", "25.0330", "121.5654", "Asia/Taipei"),
    ("Tehran", "Iran", "35.6892", "51.3890", "Asia/Tehran"),
    ("Tokyo", "Japan", "35.6762", "139.6503", "Asia/Tokyo"),
    ("Toronto", "Canada", "43.6532", "-79.3832", "America/Toronto"),
    ("Vancouver", "Canada", "49.2827", "-123.1207", "America/Vancouver"),
    ("Vienna", "Austria", "48.2082", "16.3738", "Europe/Vienna"),
    ("Warsaw", "Poland", "52.2297", "21.0122", "Europe/Warsaw"),
    ("Washington", "United States", "38.9072", "-77.0369", "America/New_York"),
    ("Wellington", "New Zealand", "-41.2865", "174.7762", "Pacific/Auckland"),
    ("Yangon", "Myanmar", "16.8409", "96.1735", "Asia/Yangon"),
    ("Zurich", "Switzerland", "47.3769", "8.5417", "Europe/Zurich"),
]


def gmt(zone_id):
    # Standard offset (the lower of January's and July's, so daylight saving is left out), as "(GMT+05:30)".
    minutes = min(int(datetime.datetime(2025, m, 15, 12, tzinfo=zoneinfo.ZoneInfo(zone_id)).utcoffset().total_seconds())
                  for m in (1, 7)) // 60
    sign = "+" if minutes >= 0 else "-"
    return "(GMT%s%02d:%02d)" % (sign, abs(minutes) // 60, abs(minutes) % 60)


path = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "world_time.db")
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.execute("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `city` TEXT, `timezone` TEXT, "
           "`country` TEXT, `latitude` TEXT, `longitude` TEXT, `display_name` TEXT, `timezoneId` TEXT, "
           "PRIMARY KEY(`id`))")
db.executemany("INSERT INTO cities VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
               [(i + 1, city, "%s %s" % (gmt(zone), zone), country, lat, lon, "%s, %s" % (city, country), zone)
                for i, (city, country, lat, lon, zone) in enumerate(CITIES)])
db.execute("PRAGMA user_version = 1")
db.commit()
db.execute("VACUUM")
db.close()
